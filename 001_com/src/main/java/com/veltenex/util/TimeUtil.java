package com.veltenex.util;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Current time (unix seconds unless named millis) and its formats, in the local time zone. */
public final class TimeUtil {

	private static final String TIME_FORMAT = "HH:mm";
	private static final String DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm";
	private static final String DATE_FORMAT = "dd/MM/yyyy";

	private static TimeZone timeZone = TimeZone.getDefault();

	private TimeUtil() {
	}

	/** Reads the device's time zone again, for the formats that follow. */
	public static void prepare() {
		timeZone = TimeZone.getDefault();
	}

	public static int now() {
		return (int) (System.currentTimeMillis() / 1000L);
	}

	public static int getNowSeconds() {
		return now();
	}

	public static int getCurrentTime() {
		return now();
	}

	public static int getTimestamp() {
		return now();
	}

	public static int currentTimestamp() {
		return now();
	}

	public static long getNowMillis() {
		return System.currentTimeMillis();
	}

	public static long currentTimeMillis() {
		return System.currentTimeMillis();
	}

	/** Offset of the local time zone from UTC now, in seconds. */
	public static int getTimeZoneOffset() {
		return timeZone.getOffset(System.currentTimeMillis()) / 1000;
	}

	/**
	 * Today's offset of local time from UTC, in seconds: the check-in processors keep it beside the
	 * check-in time, and DBBarCheckIn takes it off again to find the check-in's local day.
	 */
	public static int today() {
		return getTimeZoneOffset();
	}

	public static boolean isSameDay(long seconds1, long seconds2) {
		Calendar a = Calendar.getInstance(timeZone);
		a.setTimeInMillis(seconds1 * 1000L);
		Calendar b = Calendar.getInstance(timeZone);
		b.setTimeInMillis(seconds2 * 1000L);
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}

	public static String format(String pattern, long seconds) {
		SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.getDefault());
		f.setTimeZone(timeZone);
		return f.format(new Date(seconds * 1000L));
	}

	public static String format(long seconds) {
		return format(DATE_TIME_FORMAT, seconds);
	}

	/** The date alone, e.g. a club's creation day. */
	public static String formatSimpleDate(long seconds) {
		return format(DATE_FORMAT, seconds);
	}

	/** The time of day for today's times, otherwise the date and time. */
	public static String formatTime(long seconds) {
		return isSameDay(seconds, now()) ? format(TIME_FORMAT, seconds) : format(DATE_TIME_FORMAT, seconds);
	}

	/** A duration in seconds as [h:]mm:ss. */
	public static String formatDuration(long seconds) {
		return DateUtils.formatElapsedTime(seconds);
	}

	/** How long ago, from a number of seconds elapsed. */
	public static String formatAgo(long seconds) {
		return DateUtils.getRelativeTimeSpanString(System.currentTimeMillis() - seconds * 1000L,
				System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
	}
}
