/*
 * Gives static access to the library EventBus2. Each call fetches the bus bound to the application
 * context from AppContext, then registers, unregisters or posts on it.
 */
package com.ixtefen.android.talktalk.plugin.util;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.core.AppContext;

public final class EventBus2 {

    public static void register(EventReceiver receiver) {
        com.ixtefen.android.eventbus.EventBus2.getInstance(AppContext.getInstance().getContext()).register(receiver);
    }

    public static void unregister(EventReceiver receiver) {
        com.ixtefen.android.eventbus.EventBus2.getInstance(AppContext.getInstance().getContext()).unregister(receiver);
    }

    public static void post(Event2 event2) {
        com.ixtefen.android.eventbus.EventBus2.getInstance(AppContext.getInstance().getContext()).post(event2);
    }

    public static void post(String name) {
        // A bare name is wrapped in a new Event2, so receivers get it like any other posted event.
        // FollowSingerJob reports its failure this way.
        com.ixtefen.android.eventbus.EventBus2.getInstance(AppContext.getInstance().getContext()).post(new Event2(name));
    }
}
