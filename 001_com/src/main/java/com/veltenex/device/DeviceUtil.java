package com.veltenex.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.veltenex.app.AppContext;

/** What the device and its Android version support, read from Build and the system resources. */
public final class DeviceUtil {

	private static final String GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps";

	private DeviceUtil() {
	}

	public static boolean hasHoneycomb() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	public static boolean isJellyBeanOrAbove() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	public static boolean isLollipop() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	/** Intent.FLAG_ACTIVITY_CLEAR_TASK exists from Honeycomb on. */
	public static boolean supportsClearTask() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/** View.setLayerType exists from Honeycomb on. */
	public static boolean hasLayerTypeSupport() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/** Canvas.clipPath is hardware accelerated from Jelly Bean MR2 on. */
	public static boolean hasHardwareClipSupport() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
	}

	/** Hardware layers that can't clip with a path have to be drawn in software. */
	public static boolean needsSoftwareLayer() {
		return hasLayerTypeSupport() && !hasHardwareClipSupport();
	}

	/** Dragging a view follows its translation, which exists from Honeycomb on. */
	public static boolean isDragSupported() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/** Property animations exist from Honeycomb on. */
	public static boolean isAnimationSupported() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/** View.setRotation exists from Honeycomb on. */
	public static boolean isRotationSupported() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	public static boolean isTutorialSupported() {
		return isAnimationSupported();
	}

	/** Google Play services run from Gingerbread on. */
	public static boolean isSupported() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}

	/** A large or extra-large screen. */
	public static boolean isTablet() {
		int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean isHighDpi() {
		return Resources.getSystem().getDisplayMetrics().densityDpi >= DisplayMetrics.DENSITY_HIGH;
	}

	/** From Lollipop on the status bar draws small icons as white silhouettes. */
	public static boolean useColorNotificationIcon() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
	}

	/**
	 * On KitKat a PendingIntent updated with FLAG_UPDATE_CURRENT can keep its old extras, so the
	 * old one is cancelled first.
	 */
	public static boolean shouldCancelPendingIntent() {
		return Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT;
	}

	/** Nothing records that the new settings feature was seen, so its badge stays. */
	public static boolean hasSeenNewFeature() {
		return false;
	}

	/** Low-memory devices stop the location search sooner. */
	public static boolean useShortTimeout() {
		ActivityManager am = (ActivityManager) AppContext.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		return am != null && am.isLowRamDevice();
	}

	/** The Google Maps app is installed. */
	public static boolean isGoogleMapsPreferred() {
		try {
			AppContext.getApplication().getPackageManager().getPackageInfo(GOOGLE_MAPS_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
