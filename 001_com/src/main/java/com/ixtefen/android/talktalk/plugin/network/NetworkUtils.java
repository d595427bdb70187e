/*
 * Reports whether the platform has an active network that is connected, using the app-wide context
 * from AppContext; with no active network it returns false. Both timeout policies call it on each
 * mapCommand.
 */
package com.ixtefen.android.talktalk.plugin.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixtefen.android.talktalk.plugin.core.AppContext;

public final class NetworkUtils {
  public static boolean isNetworkConnected() {
    Context context = AppContext.getInstance().getContext();
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
    return networkInfo != null && networkInfo.isConnected();
  }
}
