/*
 * Turns system connectivity-change broadcasts into app actions, using its own connected flag so a
 * regained network is acted on once per outage: a loss stops the NetworkManager's connections, the
 * first gain after a loss hands the new NetworkInfo to the manager and broadcasts a lobby connect
 * intent, and every broadcast handled past the checks also sends a local network-ready intent
 * carrying the current state.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.LocalBroadcastManager;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.network.NetworkManager;

public class NetworkChangeReceiver
  extends BroadcastReceiver
{
  /**
   * Starts false, so the first broadcast that finds a network takes the reconnect path.
   */
  private boolean connected;
  NetworkManager networkManager;
  
  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    if ((paramContext == null) || (paramIntent.getAction() == null)) {
      return;
    }
    if (!paramIntent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
      return;
    }
    try
    {
      ConnectivityManager localConnectivityManager = (ConnectivityManager)paramContext.getSystemService("connectivity");
      if (localConnectivityManager == null)
      {
        Logger.error("ConnectivityManager is null.");
        return;
      }
      NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
      boolean bool = false;
      if (localNetworkInfo != null) {
        // A network that is still connecting counts as available.
        bool = localNetworkInfo.isConnectedOrConnecting();
      }
      if (!bool)
      {
        this.connected = false;
        this.networkManager.stopConnections();
        Logger.error("connection gone!!");
      }
      else if (!this.connected)
      {
        Logger.debug("connection back!!");
        this.connected = true;
        this.networkManager.setNetworkInfo(localNetworkInfo);
        paramContext.sendBroadcast(new Intent("com.ixtefen.android.talktalk.intent.lobby.connect"));
      }
      Intent localIntent = new Intent("com.ixtefen.android.talktalk.intent.channel.network_is_ready");
      localIntent.putExtra("is_network_ready", bool);
      LocalBroadcastManager.getInstance(paramContext).sendBroadcast(localIntent);
    }
    catch (Exception localException)
    {
      // Any failure, including from the manager calls, is logged and ends handling, so the local
      // ready intent is skipped for that broadcast.
      Logger.error(localException);
    }
  }
}
