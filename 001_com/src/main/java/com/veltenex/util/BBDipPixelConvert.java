package com.veltenex.util;

import android.content.res.Resources;

/**
 * Picks the scale of downloadable drawables for this screen: remote art comes in whole-number
 * scales (1x, 2x, 3x), and the best one is the smallest at or above the screen's density.
 */
public final class BBDipPixelConvert {
	private static final BBDipPixelConvert INSTANCE = new BBDipPixelConvert();

	private BBDipPixelConvert() {
	}

	public static BBDipPixelConvert getInstance() {
		return INSTANCE;
	}

	/**
	 * 1 up to mdpi (density 1.0), 2 up to xhdpi (2.0), 3 above; e.g. hdpi (1.5) gives 2.
	 */
	public static int getBestDrawableDips() {
		float density = Resources.getSystem().getDisplayMetrics().density;
		if (density <= 1.0f) {
			return 1;
		} else if (density <= 2.0f) {
			return 2;
		}
		return 3;
	}
}
