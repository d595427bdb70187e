package com.veltenex.helper;

import android.text.format.DateUtils;

/**
 * Time stamps as text for where they are shown.
 */
public final class BBTimeHelper {
	private BBTimeHelper() {
	}

	/**
	 * A time stamp in seconds, relative to now: "5 minutes ago", "Yesterday", or the date for
	 * older ones.
	 */
	public static String contextStringForTimeStamp(int timestamp) {
		return DateUtils.getRelativeTimeSpanString(timestamp * 1000L, System.currentTimeMillis(),
				DateUtils.MINUTE_IN_MILLIS).toString();
	}
}
