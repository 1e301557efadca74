package com.dralabex.middlelib.eventbus.event;

/**
 * The user cancelled a WeChat login or share.
 */
public class WXSendCancelEvent {
}
