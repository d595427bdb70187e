package com.veltenex.util;

import android.graphics.drawable.Drawable;

import com.veltenex.log.ResourceUtil;

/** The app's resources (strings, colours, drawables, screen size), read through ResourceUtil. */
public final class ResUtil {

	private ResUtil() {
	}

	public static String getString(int id) {
		return ResourceUtil.getString(id);
	}

	public static String getFormattedString(int id, Object... args) {
		return ResourceUtil.formatString(id, args);
	}

	public static int getColor(int id) {
		return ResourceUtil.getColor(id);
	}

	public static Drawable getDrawable(int id) {
		return ResourceUtil.getDrawable(id);
	}

	public static int getScreenWidth() {
		return ResourceUtil.getScreenWidth();
	}

	public static int getScreenHeight() {
		return ResourceUtil.getScreenHeight();
	}
}
