package com.veltenex.util;

import android.content.res.Resources;

/**
 * Layout sizes in pixels for the device's screen density: each field is a number of dp times the
 * density. unitSize and marginUnit are steps that callers multiply.
 */
public final class DisplayUtil {

	private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

	public static final int unitSize = px(10);
	public static final int marginUnit = px(8);
	public static final int paddingUnit = px(8);
	public static final int bottomPaddingUnit = px(16);
	public static final int itemPadding = px(2);
	public static final int smallPadding = px(4);
	public static final int paddingSmall = px(2);
	public static final int paddingMedium = px(4);
	public static final int smallSpacing = px(4);
	public static final int mediumSpacing = px(8);
	public static final int largeSpacing = px(16);
	public static final int lineWidth = px(1);

	private DisplayUtil() {
	}

	private static int px(int dp) {
		return Math.round(dp * DENSITY);
	}
}
