package com.veltenex.log;

import android.os.Build;
import android.text.BidiFormatter;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.veltenex.manager.Language;
import com.veltenex.manager.ThumbnailUtil;
import com.zalsabex.R;

import java.text.NumberFormat;
import java.util.Locale;

/** Text for display: counts, durations, names, and the device's own name. */
public final class DisplayFormat {

	private DisplayFormat() {
	}

	public static boolean isEmpty(String s) {
		return TextUtils.isEmpty(s);
	}

	/** Null, empty or only white space. */
	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	/** Counts in short form: 999, 1.2K, 3.4M. */
	public static String formatCount(int count) {
		if (count < 1000) {
			return String.valueOf(count);
		}
		if (count < 1000000) {
			return shorten(count / 1000.0) + "K";
		}
		return shorten(count / 1000000.0) + "M";
	}

	private static String shorten(double value) {
		// One decimal, dropped when it is 0: 1.0 gives "1", 1.25 gives "1.2".
		double truncated = Math.floor(value * 10) / 10;
		if (truncated == Math.floor(truncated)) {
			return String.valueOf((long) truncated);
		}
		return String.format(Locale.US, "%.1f", truncated);
	}

	/** A number with the locale's grouping: 12345 gives "12,345". */
	public static String formatNumber(Number number) {
		return NumberFormat.getInstance().format(number);
	}

	/** Seconds as m:ss, or h:mm:ss from an hour on. */
	public static String formatDuration(int seconds) {
		int h = seconds / 3600;
		int m = (seconds % 3600) / 60;
		int s = seconds % 60;
		if (h > 0) {
			return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
		}
		return String.format(Locale.US, "%02d:%02d", m, s);
	}

	/** The name wrapped so that a right-to-left name keeps its direction among other text. */
	public static String formatDisplayName(String name) {
		if (name == null) {
			return "";
		}
		return BidiFormatter.getInstance().unicodeWrap(name);
	}

	/** The format applied to args; the format string is already in the user's language. */
	public static String formatWithLanguage(String format, Language language, Object... args) {
		return String.format(format, args);
	}

	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.startsWith(manufacturer)) {
			return model;
		}
		return manufacturer + " " + model;
	}

	public static String getLocationDisabledText() {
		return ResourceUtil.getString(R.string.label_turn_on_location_tips);
	}

	/** A network URL is its own thumbnail; a stored file id has its thumbnail under id + "_tn". */
	public static String toThumbUrl(String url) {
		return URLUtil.isNetworkUrl(url) ? url : ThumbnailUtil.getThumbnailName(url);
	}

	public static String toThumbnailUrl(String url) {
		return toThumbUrl(url);
	}
}
