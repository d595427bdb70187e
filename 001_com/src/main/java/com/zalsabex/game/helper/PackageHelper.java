/*
 * Static helpers around the package manager taken from ApiManager: checking whether a package is
 * installed, launching an app with an optional extras bundle, and pulling a package id out of a
 * store-style URL.
 */
package com.zalsabex.game.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.veltenex.log.Logger;

public class PackageHelper {

	public static final String COM_GARENA_MSDK_GAME_LAUNCH_BUNDLE = "com.ixtefen.msdk.game_launch_bundle";

	private PackageHelper() {
	}

	public static boolean isAppInstalled(final String packageName) {
		boolean result = false;
		if (!TextUtils.isEmpty(packageName)) {
			final PackageManager packageManager =
					ApiManager.getInstance().getApplicationAPI().getPackageManager();
			try {
				// Any exception, not only a missing package, leaves the result false.
				packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
				result = true;
			} catch (final Exception e) {
			}
		}
		return result;
	}

	public static boolean launch(final Context context, final String packageName) {
		return launch(context, packageName, null);
	}
	
	public static boolean launch(final Context context, final String packageName, final Bundle bundle) {
		final PackageManager packageManager =
				ApiManager.getInstance().getApplicationAPI().getPackageManager();
		boolean successful = false;
		try {
			final Intent intent = packageManager.getLaunchIntentForPackage(packageName);
			if (intent == null) {
				// A null launch intent is turned into NameNotFoundException so the same catch logs
				// it and the method returns false.
				throw new PackageManager.NameNotFoundException();
			}
			if (bundle != null) {
				intent.putExtra(COM_GARENA_MSDK_GAME_LAUNCH_BUNDLE, bundle);
			}
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			context.startActivity(intent);
			successful = true;
		} catch (final PackageManager.NameNotFoundException e) {
			Logger.error(e);
		}
		return successful;
	}

	public static String getPackageFromUrl(final String url) {
		String result = null;
		// Example: "…details?id=com.foo.bar" splits into two parts and gives "com.foo.bar"; a URL
		// with no "id=", or with it twice, returns null.
		String[] parts = url.split("id=");
		if (parts.length == 2) {
			result = parts[1].trim();
		}
		return result;
	}
}
