/*
 * Turns system connectivity broadcasts into app events. Each broadcast is reduced to a network
 * type, subtype and connected flag. Repeats of the last state are dropped. A new state is posted
 * on the network bus, and the file transfer manager is told about it. On a dev server build,
 * regaining a connection also restarts any pending app update.
 */
package com.veltenex.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.veltenex.manager.file.FileTransferManager;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.veltenex.loop.LoopTrace;
import com.veltenex.manager.AppStateManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;

public class BBNetworkChangeReceiver extends BroadcastReceiver {
    /**
     * The -2 start values differ from the -1 used for "no active network", so the first broadcast
     * seen by this instance never counts as a duplicate.
     */
    private int lastNetworkType = -2;
    private int lastNetworkSubtype = -2;
    private boolean lastConnected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }

        // Broadcasts are ignored until the app state manager reports the app as active.
        if (!AppStateManager.getInstance().isActive()) {
            Logger.debug("App not authorized yet , no need notify");
            return;
        }
        LoopTrace trace = new LoopTrace(context,"BBNetworkChangeReceiver");
        trace.begin();
        // The trace is begun before this check, so this early return and the ones below it leave
        // without calling end.
        if (intent == null) {
            Logger.error("BBNetworkChangeReceiver error , intent=null");
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            Logger.error("BBNetworkChangeReceiver error , action=null");
            return;
        }
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm == null) {
                    Logger.error("ConnectivityManager is null.");
                    return;
                }

                NetworkInfo netInfo = cm.getActiveNetworkInfo();

                // With no active network, type and subtype both become -1 and connected is false.
                int type = netInfo == null ? -1 : netInfo.getType();
                int subType = netInfo == null ? -1 : netInfo.getSubtype();
                boolean connected =  netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED;

                // Skip broadcasts with unchanged type, subType and connection state
                if (type == lastNetworkType && subType == lastNetworkSubtype) {
                    if (connected == lastConnected) {
                        Logger.info("Duplicate param received, type=" + type + ", subType=" + subType + ", connected=" + connected);
                        return;
                    }
                }

                // The new state is recorded before posting, so a repeat broadcast arriving later
                // is filtered even if a listener below throws.
                lastNetworkType = type;
                lastNetworkSubtype = subType;
                lastConnected = connected;

                Logger.debug("BBNetworkChangeReceiver NetworkAvailable: %b", connected);
                EventBus2.post("core_on_network_change", new BusEvent(connected), BusType.NETWORK_BUS);
                // Listeners get a general change event carrying the flag, then a separate
                // available or unavailable event.
                EventBus2.post(connected ? "core_on_network_available" : "core_on_network_unavailable", new BusEvent(), BusType.NETWORK_BUS);

                // Every transition to connected retries the stored update task, so a download that
                // was cut off resumes.
                if (connected && AppConfig.useDevServer) {
                    BTAppUpdateService.startUpdate(context);
                }

                // notify the file transfer manager of the change
                FileTransferManager.getInstance().onNetworkChanged(connected);
            } catch (Exception e) {
                // A failure in any listener is logged and swallowed; the finally block still ends
                // the trace.
                Logger.exception(e);
            } finally {
                trace.end();
            }
        }
    }
}
