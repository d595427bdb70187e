/*
 * Handles messages sent to a bound service. A request with code 2 carries a reply Messenger and a
 * user id. It starts a background token fetch and chains a callback that answers that Messenger.
 */
package com.zalsabex.service;

import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import bolts.Task;

import com.veltenex.log.Logger;

import java.lang.ref.WeakReference;

public final class BridgeHandler extends Handler
{
    /**
     * Held weakly so a queued message does not keep the service alive. Once the reference is
     * cleared, code-2 requests are dropped without any reply.
     */
    private WeakReference<BridgeService> serviceRef;

    BridgeHandler(BridgeService bridgeservice)
    {
        serviceRef = new WeakReference<BridgeService>(bridgeservice);
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch(msg.what)
        {
            case 2:
                Logger.debug("authentication via service - get client, acquire token");
                if(serviceRef.get() != null)
                {
                    BridgeService service = serviceRef.get();
                    final Messenger client = (Messenger)msg.obj;
                    final int userId = msg.arg1;
                    Task.callInBackground(new TokenFetchCallable(service, userId)).continueWith(new TokenReplyCallback(service, client));
                }
                break;

            default:
                super.handleMessage(msg);
                break;
        }
    }
}
