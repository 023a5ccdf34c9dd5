/*
 * Thin wrappers over the default EventBus instance, so every caller shares one bus.
 */
package com.evvemex.yoga.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void post(Object o) {
        EventBus.getDefault().post(o);
    }

    public static void register(Object o) {
        EventBus bus = EventBus.getDefault();
        // Registration is checked first, so repeated register or unregister calls on the same
        // object do nothing.
        if (!bus.isRegistered(o)) {
            bus.register(o);
        }
    }

    public static void unregister(Object o) {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(o)) {
            bus.unregister(o);
        }
    }
}
