package com.zalsabex.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

/**
 * Bound service the web view binds to for a game's auth token: its Messenger hands each request
 * (what 2, the reply Messenger in obj, the user id in arg1) to BridgeHandler, which fetches the
 * token in the background and replies through TokenReplyCallback.
 */
public class BridgeService extends Service {

    private Messenger messenger;

    @Override
    public void onCreate() {
        super.onCreate();
        messenger = new Messenger(new BridgeHandler(this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }
}
