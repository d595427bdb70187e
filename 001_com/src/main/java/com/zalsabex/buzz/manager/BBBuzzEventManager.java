package com.zalsabex.buzz.manager;

import com.zalsabex.buzz.event.bus.BuzzEvent;
import com.zalsabex.buzz.event.bus.BuzzEventBus;

/**
 * Tells the buzz screens about session events. After every login and re-auth it posts "AUTH" on the
 * buzz event bus, so buzz listeners can reload what they show.
 */
public class BBBuzzEventManager {

    private static BBBuzzEventManager sInstance;

    private BBBuzzEventManager() {
    }

    public static synchronized BBBuzzEventManager getInstance() {
        if (sInstance == null) {
            sInstance = new BBBuzzEventManager();
        }
        return sInstance;
    }

    public void onAuth() {
        BuzzEventBus.getInstance().post("AUTH", new BuzzEvent());
    }
}
