package com.veltenex.network;

import android.content.Context;

import com.veltenex.net.NetworkUtils;

/**
 * Questions about the device's network, answered from the connectivity service.
 */
public final class NetworkUtil {

	private NetworkUtil() {
	}

	public static boolean isConnected() {
		return NetworkUtils.isNetworkConnected();
	}

	public static boolean isNetworkAvailable() {
		return NetworkUtils.isNetworkConnected();
	}

	public static boolean isWifiConnected(Context context) {
		return NetworkUtils.isWifiConnected(context);
	}

	public static boolean isFastNetwork(Context context) {
		return NetworkUtils.isHighSpeedNetwork(context);
	}

	public static boolean isSlowNetwork(Context context) {
		return !NetworkUtils.isHighSpeedNetwork(context);
	}
}
