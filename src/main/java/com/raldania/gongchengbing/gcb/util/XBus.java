/*
 * Routes app-wide events through one private EventBus built with subscriber logging, exception
 * events, no-subscriber events and event inheritance all turned off. Register, Unregister and
 * RegisterSticky catch any EventBusException from the bus, log it with the listener's class name
 * and continue instead of propagating it. Sticky posts stay stored until RemoveStickyEvent is
 * called with that event.
 */
package com.raldania.gongchengbing.gcb.util;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;

public class XBus {
    /**
     * With eventInheritance off, a posted event reaches only subscribers of its exact class, not
     * those of its superclasses or interfaces.
     */
    private static final EventBus bus = EventBus.builder()
            .logNoSubscriberMessages(false)
            .logSubscriberExceptions(false)
            .sendSubscriberExceptionEvent(false)
            .sendNoSubscriberEvent(false)
            .eventInheritance(false)
            .build();

    /**
     * Removes this exact stored sticky event, so later registrations no longer receive it.
     */
    public static void RemoveStickyEvent(Object c) {
        bus.removeStickyEvent(c);
    }

    public static void Register(Object c) {
        Log.d("XBus", "about to register " + c.getClass().getSimpleName());
        try {
            bus.register(c);
        } catch (EventBusException e) {
            Log.d("XBus", "Trying to register an already registered EventBus Listener!!!!!!!!!!!!!!" + c.getClass().getSimpleName());
            e.printStackTrace();
        }
    }

    public static void Unregister(Object c) {
        Log.d("XBus", "about to UNregister " + c.getClass().getSimpleName());
        try {
            bus.unregister(c);
        } catch (EventBusException e) {
            Log.d("XBus", "Trying to unregister a non-registered EventBus Listener!!!!!!!!!!!!!!" + c.getClass().getSimpleName());
            e.printStackTrace();
        }
    }

    public static void Post(Object c) {
        bus.post(c);
    }

    /**
     * Stores the event as the latest sticky event of its class, so sticky subscribers registering
     * after the post still receive it.
     */
    public static void PostSticky(Object c) {
        bus.postSticky(c);
    }

    /**
     * Registers the same way as Register; whether stored sticky events are delivered depends on
     * the listener's own subscriber methods.
     */
    @Subscribe(sticky = true)
    public static void RegisterSticky(Object c) {
        Log.d("XBus", "about to sticky register " + c.getClass().getSimpleName());
        try {
            bus.register(c);
        } catch (EventBusException e) {
            e.printStackTrace();
            Log.e("xht", "RegisterSticky Trying to register an already registered EventBus Listener!!!!!!!!!!!!!!" + c.getClass().getSimpleName());

        }
    }


}
