/*
 * Keeps one app-wide GCM registration. requestToken checks Play Services and queues a RegisterTask
 * on the background executor. That task stores the token with the app version code in the
 * package-named SharedPreferences, then calls submitToken. submitToken throttles server uploads
 * using lastSubmitTime. On logout the registrar clears the throttle, queues an UnregisterTask and
 * asks the server to drop the stored token. RegisterTask and UnregisterTask read and write the gcm
 * field and lastSubmitTime directly.
 */
package com.veltenex.gpn;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.veltenex.app.AppContext;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.LogoutListener;
import com.veltenex.manager.LogoutManager;
import com.veltenex.net.AuthRequests;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public final class GcmRegistrar implements LogoutListener {

	private static GcmRegistrar INSTANCE = new GcmRegistrar();

	public static GcmRegistrar getInstance() {
		return INSTANCE;
	}

	/**
	 * 1,200,000 ms is 20 minutes, the shortest gap between two successful token uploads.
	 */
	private static long submitInterval = 1200000;
	GoogleCloudMessaging gcm;
	/**
	 * Time of the last successful upload in ms. Zero means the next submitToken always sends, and
	 * it is reset to zero on logout and when a new token arrives.
	 */
	long lastSubmitTime = 0;

	private GcmRegistrar() {
		LogoutManager.getInstance().register(this);
		this.gcm = GoogleCloudMessaging.getInstance(AppContext.getApplication().getApplicationContext());
	}

	public final void requestToken() {
		Logger.d("Request for GCM token.");

		Context context = AppContext.getApplication().getApplicationContext();

		try {
			if (checkPlayServices(context)) {
				BackgroundExecutor.getInstance().execute(new RegisterTask(this));
			}
		} catch (UnsupportedOperationException e) {
			Logger.error("device does not support GCM");
		}
	}

	private static boolean checkPlayServices(Context context) {
		int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
		return resultCode == ConnectionResult.SUCCESS;
	}

	/**
	 * Returns "" when there is no stored token, or when the token was saved under a different
	 * version code. An update therefore forces the caller to treat the device as unregistered.
	 */
	final String getStoredToken(Context context) {
		final SharedPreferences prefs = getPreferences(context);
		String registrationId = prefs.getString("registration_id", "");
		if (registrationId.isEmpty()) {
			return "";
		}

		// Check if app was updated; if so, the stored registration ID is discarded.
		int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
		int currentVersion = getAppVersion(context);
		if (registeredVersion != currentVersion) {
			String storedToken = "";
			return storedToken;
		}

		return registrationId;
	}

	static int getAppVersion(Context context) {
		int versionCode = 0;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (NullPointerException e) {
			Logger.exception(e);
			// If package lookup throws a NullPointerException, a fixed version code is used
			// instead, so the stored token is compared against that value.
			versionCode = 637;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
		return versionCode;
	}

	static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public final boolean submitToken(String token) {
		long nowMS = TimeUtils.nowMillis();

		// For example, a success at t = 1,000,000 makes a call at t = 2,000,000 skip, since
		// 1,000,000 ≤ 1,200,000. The skipped call still returns true, as if the upload had
		// succeeded.
		if (nowMS - lastSubmitTime <= submitInterval) {
			Logger.d("no need submit token now");
			return true;
		}

		Logger.d("submit GCM Token");
		boolean success = AuthRequests.getInstance().submitGoogleDeviceToken(token);
		// Only success records the time, so a failed upload is retried on the next call without
		// waiting.
		if (success) {
			lastSubmitTime = nowMS;
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void logout() {

		// Cleared first so the next login's token is uploaded at once, even within 20 minutes.
		lastSubmitTime = 0;
		Logger.d("Attempt to clear the GCM Token.");
		Context context = AppContext.getApplication().getApplicationContext();

		try {
			if (checkPlayServices(context)) {
				String token = getStoredToken(context);
				if (!token.isEmpty()) {
					// The executor runs the unregister later, but removeGoogleDeviceToken runs on
					// the calling thread. The local token is read before either one.
					BackgroundExecutor.getInstance().execute(new UnregisterTask(this));
					Logger.d("unregister the  GPN Token from the server");
					AuthRequests.getInstance().removeGoogleDeviceToken(token);
				}
			}

		} catch (UnsupportedOperationException e) {
			Logger.exception(e);
			Logger.error("device does not support GCM");
		}
	}
}
