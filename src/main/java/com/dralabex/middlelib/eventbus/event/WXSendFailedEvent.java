package com.dralabex.middlelib.eventbus.event;

/**
 * A WeChat login or share failed.
 */
public class WXSendFailedEvent {
}
