package com.dralabex.middlelib.eventbus.event;

/**
 * Asks the home page to reload.
 */
public class HomeRefreshEvent {
}
