/*
 * Handles connectivity broadcasts while the app is active. A wake lock is held while the broadcast
 * is processed. The receiver reads the active network and reports connected only when its state is
 * CONNECTED. It then fires the network status event and stores the flag in NetworkStateStore.
 */
package com.veltenex.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renvemex.network.file.state.NetworkStateStore;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.loop.ScopedWakeLock;
import com.veltenex.manager.AppStateManager;
import com.veltenex.app.AppLog;

public class BBConnectionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast arriving with a null context, or while the app is inactive, is ignored with
        // no wake lock taken.
        if(context != null && AppStateManager.getInstance().isActive()) {
            ScopedWakeLock wakeLock = new ScopedWakeLock(context, "BBConnectionReceiver");
            // The finally block releases the lock on every path, including the early returns and
            // caught exceptions below.
            wakeLock.acquire();
            
            try {
                if (intent == null) {
                    AppLog.log("BBConnectionReceiver error , intent=null");
                    return;
                }

                String action = intent.getAction();
                if (action == null) {
                    AppLog.log("BBConnectionReceiver error , action=null");
                    return;
                }
                // Other actions are ignored, though the wake lock is still acquired and released.
                if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    // receive connectivity change event
                    ConnectivityManager conMgr = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (conMgr == null) {
                        AppLog.log("ConnectivityManager is null.");
                        return;
                    }
                    NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
                    // A missing network and a network in any state other than CONNECTED are both
                    // reported as disconnected.
                    if ((null == networkInfo) || 
                        (networkInfo.getState() != NetworkInfo.State.CONNECTED)) {
                        // Without a network the type and subtype fall back to "none".
                        String type = networkInfo != null ? networkInfo.getTypeName() : "none";
                        String subType = networkInfo != null ? networkInfo.getSubtypeName() : "none";
                        notifyNetworkState(false, type, subType);
                    } else {
                        notifyNetworkState(true, networkInfo.getTypeName(), networkInfo.getSubtypeName());
                    }
                }
            }
            catch (Exception e) {
                // Exceptions are logged and swallowed, so a failure here never escapes onReceive.
                AppLog.log("BBConnectionReceiver error , exception=" + e);
            
            }
            finally {
                wakeLock.release();
            }
        }
    }
    
    /**
     * Fires the event first and then updates the store.
     */
    private static void notifyNetworkState(boolean connected, String type, String subType) {
        ManagerHub.getInstance().getNetworkStatusEvent().fire(connected);
        NetworkStateStore.getInstance().setConnected(connected);
    }
}
