/*
 * Drives periodic keep-alives with a one-shot alarm that fires this receiver about ten seconds
 * after scheduleKeepAlive. On each alarm, a connected lobby gets a LobbyKeepAliveTask queued on
 * the tracker's background job queue. A connected channel gets a KeepAlive packet carrying the
 * profile's user id. Only the lobby task schedules the next alarm, and only after its heartbeat
 * succeeds, so the chain stops when the lobby is disconnected or the check fails.
 */
package com.zalsabex.liveshow.broadcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalsabex.liveshow.login.LobbyKeepAliveTask;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.network.request.packet.KeepAliveRequest;
import com.ixtefen.android.talktalk.protocol.KeepAlive;

public class LobbyKeepAliveBroadcastReceiver extends BroadcastReceiver {
    public static void scheduleKeepAlive(Context context) {
        AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
        // Fires 10000 ms after the current wall-clock time; set replaces any pending alarm for an
        // equal PendingIntent.
        alarmManager.set(1, 10000L + System.currentTimeMillis(), buildKeepAlivePendingIntent(context));
    }

    public static void cancelKeepAlive(Context context) {
        AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
        alarmManager.cancel(buildKeepAlivePendingIntent(context));
    }

    /**
     * scheduleKeepAlive and cancelKeepAlive both build their intent here, so cancel removes
     * exactly what set scheduled.
     */
    private static PendingIntent buildKeepAlivePendingIntent(Context context) {
        Intent intent = new Intent("com.ixtefen.android.talktalk.intent.lobby.keepalive");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 134217728);
        return pendingIntent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(AppContext.getInstance().getNetwork().isLobbyConnected()) {
            Logger.debug("[lobby] keep alive scheduled");
            LobbyKeepAliveTask task = new LobbyKeepAliveTask();
            AppContext.getInstance().getTracker().addJobInBackground(task);
        }

        // Checked independently of the lobby, so both keep-alives can go out on the same alarm.
        if(AppContext.getInstance().getNetwork().isChannelConnected()) {
            KeepAlive keepAlive = (new KeepAlive.Builder()).UserId(AppContext.getInstance().getProfile().getId()).build();
            KeepAliveRequest request = new KeepAliveRequest(keepAlive);
            request.execute();
            Logger.debug("[channel] keep alive scheduled");
        }

    }
}
