/*
 * Static helpers that read the active network from ConnectivityManager and classify it as
 * connected, connected on Wi-Fi, or high speed. Each returns false when no network is active.
 * Request uses two of them to choose its timeout.
 */
package com.veltenex.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.veltenex.app.AppContext;

public final class NetworkUtils {
    public static NetworkInfo getNetworkInfo(Context context) {
        // getActiveNetworkInfo returns null when no network is active, and every caller checks for
        // that.
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected() {
        NetworkInfo networkInfo = getNetworkInfo(AppContext.getApplication());
        // Uses the application context, so callers need no Context of their own.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        // Requires both a live connection and type 1.
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == 1;
    }

    // Wi-Fi, or a mobile subtype of 3G speed or better
    public static boolean isHighSpeedNetwork(Context context) {
        boolean z;
        NetworkInfo networkInfo = getNetworkInfo(context);
        if (networkInfo != null) {
            int type = networkInfo.getType();
            int subtype = networkInfo.getSubtype();
            // Type 1 passes for any subtype. Type 0 passes only for the listed subtypes: subtype
            // 13 returns true, while subtype 2 matches none and returns false. Unlike the other
            // helpers, isConnected is not checked here.
            if (type == 1 || (type == 0 && (subtype == 3 || subtype == 6 || subtype == 5 || subtype == 8 || subtype == 9 || subtype == 10 || subtype == 12 || subtype == 14 || subtype == 13 || subtype == 15))) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                return true;
            }
        }
        return false;
    }
}
