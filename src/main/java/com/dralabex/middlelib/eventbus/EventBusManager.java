/*
 * Wraps the default EventBus so that register and unregister can be called repeatedly without
 * error, and builds the app's event objects.
 */
package com.dralabex.middlelib.eventbus;

import com.dralabex.middlelib.eventbus.event.HomeRefreshEvent;
import com.dralabex.middlelib.eventbus.event.LoginSuccessEvent;
import com.dralabex.middlelib.eventbus.event.OrderSubmitEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's access to the default EventBus, and the events it posts.
 */
public class EventBusManager {

    private EventBusManager() {
    }

    public static void register(Object subscriber) {
        // EventBus throws when a subscriber registers twice, so this check makes a repeated call
        // harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unRegister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        // Delivers only to subscribers registered at the time of the post. An event posted before
        // registration is lost, since this is a plain post and not a sticky one.
        EventBus.getDefault().post(event);
    }

    public static LoginSuccessEvent createLoginSuccessEvent() {
        return new LoginSuccessEvent();
    }

    public static HomeRefreshEvent createHomeRefreshEvent() {
        return new HomeRefreshEvent();
    }

    /**
     * @param type 0 purchase order, 1 pick-up order
     */
    public static OrderSubmitEvent createOrderSubmitEvent(int type) {
        return new OrderSubmitEvent(type);
    }
}
