/*
 * Tracks whether the live-show UI is in the foreground and drops the lobby connection if it stays
 * in the background. updateForegroundStatus stores the flag in a static field. Going to the
 * foreground cancels any pending inactivity alarm and broadcasts the lobby connect action. Going
 * to the background arms a one-shot alarm; when it fires, onReceive acts only if the flag is still
 * false.
 */
package com.zalsabex.liveshow.broadcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.annotation.MainThread;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.network.NetworkManager;

public class LiveShowActivityLifeCycleMonitor extends BroadcastReceiver {
   /**
    * Written by updateForegroundStatus on the main thread and read in onReceive, which Android
    * runs on the main thread.
    */
   private static boolean foreground = false;

   @MainThread
   public static void updateForegroundStatus(boolean isForeground) {
      Logger.debug("[lobby] updateForegroundStatus %b", isForeground);
      foreground = isForeground;
      Context context = AppContext.getInstance().getContext();
      // Built the same way in both branches, with the same action and request code 0, so cancel
      // matches the PendingIntent that set scheduled.
      PendingIntent inactiveIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.ixtefen.android.zalsabex.LIVE_SHOW_INACTIVE"), 134217728);
      AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
      if(isForeground) {
         alarmManager.cancel(inactiveIntent);
         // Same action that LobbyRetryBroadcastReceiver.scheduleReconnect sends to request a lobby
         // login.
         context.sendBroadcast(new Intent("com.ixtefen.android.talktalk.intent.lobby.connect"));
      } else {
         // check for inactivity one minute after leaving the foreground
         alarmManager.set(2, SystemClock.elapsedRealtime() + 60000L, inactiveIntent);
      }

   }

   @Override
   public void onReceive(Context context, Intent intent) {
      Logger.debug("[lobby] inactive check");
      // Stops the keep-alive alarm chain, then suspends the network only if the lobby reports
      // connected.
      if(!foreground) {
         Logger.debug("[lobby] not foreground active, kill the connection");
         LobbyKeepAliveBroadcastReceiver.cancelKeepAlive(context);
         NetworkManager network = AppContext.getInstance().getNetwork();
         if(network.isLobbyConnected()) {
            Logger.debug("[lobby] logout");
            network.suspend();
         }
      }

   }
}
