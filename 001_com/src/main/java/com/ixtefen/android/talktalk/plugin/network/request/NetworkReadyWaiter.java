/*
 * Blocks the calling thread until the lobby connection is up, has failed, or 10 seconds have
 * passed, and returns whether it connected. NetworkStatusEventReceiver sets connected and counts
 * the latch down; the receiver is registered only for the length of one wait.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.NetworkManager;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class NetworkReadyWaiter
{
    CountDownLatch latch = new CountDownLatch(1);
    volatile boolean connected = false;
    
    private EventReceiver receiver = new NetworkStatusEventReceiver(this);

    public boolean waitForConnection()
    {
        if (NetworkManager.getInstance().isLobbyConnected())
        {
            return true;
        }
        
        // Registered before reconnect so a status event posted during the reconnect is not missed.
        EventBus2.register(receiver);
        NetworkManager.getInstance().reconnect();
        try
        {
            // The await result is ignored: on timeout connected is still false, so false is
            // returned.
            this.latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e)
        {
            Logger.error(e);
            Thread.currentThread().interrupt();
        } finally
        {
            EventBus2.unregister(receiver);            
        }
        
        return connected;
    }
}
