package com.ixtefen.net;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

/**
 * The connect timeout for a network: Wi-Fi and 4G get the shortest, 3G more, 2G the most. The
 * region (an ISO code, may be empty) does not change it.
 */
public final class TimeoutCalculator {

	private TimeoutCalculator() {
	}

	/** Milliseconds, for a ConnectivityManager network type and a TelephonyManager subtype. */
	public static int calculate(String region, int type, int subtype) {
		if (type != ConnectivityManager.TYPE_MOBILE) {
			return 8000;
		}
		switch (subtype) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_IDEN:
				return 20000;
			case TelephonyManager.NETWORK_TYPE_LTE:
				return 8000;
			default:
				return 12000;
		}
	}
}
