package com.dralabex.middlelib.eventbus.event;

/**
 * Posted when the user has logged in.
 */
public class LoginSuccessEvent {
}
