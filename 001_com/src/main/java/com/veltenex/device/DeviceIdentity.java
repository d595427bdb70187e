package com.veltenex.device;

import android.os.Build;
import android.provider.Settings;

import com.veltenex.app.AppContext;
import com.veltenex.log.BytesFormatter;
import com.veltenex.manager.LocalPrefs;

/** The ids that tell the server which device a login comes from. */
public final class DeviceIdentity {

	private DeviceIdentity() {
	}

	/** The device id kept for this account (made once and stored, see LocalPrefs). */
	public static String getDeviceId(String account) {
		return LocalPrefs.getDeviceId(account);
	}

	/** The MD5 of the Android id and the device's make and model. */
	public static String getDeviceSignature() {
		String androidId = Settings.Secure.getString(AppContext.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
		return BytesFormatter.hash(androidId + "|" + Build.MANUFACTURER + "|" + Build.MODEL);
	}
}
