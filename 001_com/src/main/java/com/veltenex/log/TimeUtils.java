/*
 * Turns unix-second or millisecond timestamps into display strings. It chooses between time of
 * day, relative-day words, weekday names, elapsed durations and full dates by comparing Calendar
 * fields of the timestamp with the current time in the default time zone. The smart and combined
 * formatters join formatTimeOfDay with the private formatRelativeDay. formatDuration joins
 * largestDurationValue and formatDurationUnit, which split seconds into days, hours, minutes and
 * seconds the same way formatElapsed does. Fixed patterns are static SimpleDateFormat fields
 * shared by all calls, and the medium date format is picked once, when the class loads, from the
 * system date-format setting.
 */
package com.veltenex.log;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.zalsabex.resource.StringRes;
import com.veltenex.app.AppContext;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.net.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** Time formatting helpers, input times are in unix seconds or milliseconds */
public final class TimeUtils {

	/**
	 * These pattern fields use the default locale and time zone in effect when the class loads,
	 * and every call that uses them shares the same instance.
	 */
	private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy, HH:mm");
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
	private static final SimpleDateFormat dayMonthFormat = new SimpleDateFormat("dd-MM");
	/**
	 * Read once at class initialization, so later changes to the system setting are not seen until
	 * the process restarts.
	 */
	private static final String systemDateFormat = Settings.System.getString(AppContext.getApplication().getContentResolver(), Settings.System.DATE_FORMAT);
	/**
	 * An empty or null system setting means the platform medium format is used; otherwise the
	 * setting is parsed as a pattern by the helper below.
	 */
	private static final java.text.DateFormat mediumDateFormat = TextUtils.isEmpty(systemDateFormat) ? android.text.format.DateFormat.getMediumDateFormat(AppContext.getApplication()) : getMediumDateFormat();
	private static final SimpleDateFormat slashDateFormat = new SimpleDateFormat("dd/MM/yy");
	private static final SimpleDateFormat fileStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");

	/**
	 * Builds a SimpleDateFormat from the system setting, falling back to the platform medium
	 * format if the pattern is rejected as invalid.
	 */
	private static java.text.DateFormat getMediumDateFormat() {
		try {
			return new SimpleDateFormat(systemDateFormat);
		} catch (IllegalArgumentException iae) {
			// if fail to parse format string
			return android.text.format.DateFormat.getMediumDateFormat(AppContext.getApplication());
		}
	}

	/** Seconds since epoch of now */
	public static int currentUnixSeconds() {
		// Whole seconds, narrowed to int, which is the unit every int timestamp parameter in this
		// class expects.
		return (int)(System.currentTimeMillis() / DateUtils.SECOND_IN_MILLIS);
	}

	public static int timeZoneOffsetSeconds(){
		// The offset applies to the current instant, so it includes any daylight saving in effect
		// now, converted from milliseconds to seconds.
		return TimeZone.getDefault().getOffset(new Date().getTime()) / 1000;
	}

	/** Whether two unix timestamps are for the same day */
	public static boolean isSameDay(final int unixSecondsA, final int unixSecondsB) {
		SimpleDateFormat ymd = new SimpleDateFormat("yyyyMMdd");
		// SECOND_IN_MILLIS is a long, so the multiplication happens in long arithmetic and large
		// second counts do not overflow int. The same holds for every seconds-to-millis conversion
		// below. Days are compared as yyyyMMdd strings in the default time zone.
		return ymd.format(unixSecondsA * DateUtils.SECOND_IN_MILLIS).equals(ymd.format(unixSecondsB * DateUtils.SECOND_IN_MILLIS));
	}
	
	/** start of week during the period of millis */
	public static long startOfWeek(final long millis) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(millis);
		// Moves to the locale's first day of the week within the same week, so the result depends
		// on whether the locale starts weeks on Sunday or Monday.
		cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}

	/** start of month during the period of millis */
	public static long startOfMonth(final long millis) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(millis);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}
	
	/** start of year during the period of millis */
	private static long startOfYear(final long millis) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(millis);
		cal.set(Calendar.MONTH, Calendar.JANUARY);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}
	
	/** Month and year in a string */
	public static String formatDateTime(final long millis) { 
		// The flags show the year and hide the day of the month, leaving the month and year.
		return DateUtils.formatDateTime(AppContext.getApplication().getApplicationContext(), millis, DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY);
	}
	
	/** milliseconds since epoch of now */
	public static long nowMillis() {
		return System.currentTimeMillis();
	}

	/** Formats the time of day if today, otherwise the relative day and the time of day */
	public static String formatSmartTime(final int timeUnixSeconds) {
		final long timeMillis = timeUnixSeconds * DateUtils.SECOND_IN_MILLIS;
		final Calendar timeCal = Calendar.getInstance();
		timeCal.setTimeInMillis(timeMillis);
		final Calendar todayCal = Calendar.getInstance();
		// The day counts as today only when both the year and the day of year match the current
		// time.
		if (timeCal.get(Calendar.YEAR) == todayCal.get(Calendar.YEAR) &&
				timeCal.get(Calendar.DAY_OF_YEAR) == todayCal.get(Calendar.DAY_OF_YEAR)) {
			return TimeUtils.formatTimeOfDay(timeMillis);

		}
		return TimeUtils.formatRelativeDay(timeMillis, false) + " " + TimeUtils.formatTimeOfDay(timeMillis);
	}

	/** Format the duration in its largest unit, e.g 2 days, 3 minutes, 12 seconds..., etc. */
	public static String formatDuration(final int seconds) {
		// The number and the unit both come from the same decomposition, for example 7200 seconds
		// gives 2 and the plural hour unit.
		return largestDurationValue(seconds) + " " + formatDurationUnit(seconds);
	}

	/** Format the duration in its largest unit, as a short relative string */
	public static String formatElapsed(final int seconds) {
		final int timeRemaining = seconds;
		// The total is split into days, hours, minutes and seconds. For example, 93784 seconds
		// gives 1563 minutes and 4 seconds, then 26 hours and 3 minutes, then 1 day and 2 hours,
		// so the days string is used.
		int minutes = timeRemaining / 60;
		final int seconds_remaining = timeRemaining % 60;
		int hours = minutes / 60;
		minutes = minutes % 60;
		int days = hours / 24;
		hours = hours % 24;

		String durationString;
		if (days > 0) {
			durationString = ResourceUtil.formatString(StringRes.bt_time_relative_d, days);
		} else if (hours > 0) {
			durationString = ResourceUtil.formatString(StringRes.bt_time_relative_h, hours);
		} else if (minutes > 0) {
			durationString = ResourceUtil.formatString(StringRes.bt_time_relative_m, minutes);
		} else if (seconds_remaining >= 0) {
			durationString = ResourceUtil.formatString(StringRes.bt_time_relative_s, seconds_remaining);
		} else {
			durationString = "1m";
		}

		return durationString;
	}

	/** Formatted time ago with elapsed time, or regular time */
	public static String formatTimeAgo(final int timeUnixSeconds) {
		final int duration = TimeUtils.currentUnixSeconds() - timeUnixSeconds;
		// One week in seconds, which is 604800. Younger timestamps, and future ones whose
		// difference is negative, are shown as elapsed time.
		final int durationThreshold = (int)(DateUtils.WEEK_IN_MILLIS / DateUtils.SECOND_IN_MILLIS);
		if (duration <= durationThreshold) {
			return ResourceUtil.formatString(StringRes.title_time_ago, formatElapsed(duration));
		}
		// Older timestamps use the fixed day-month-year and 24-hour clock pattern.
		return dateTimeFormat.format(timeUnixSeconds * DateUtils.SECOND_IN_MILLIS);
	}

	/** Formatted time ago with shortened duration, or day and month if this year, else the full date */
	public static String formatDateShort(final int timeUnixSeconds) {
		final int duration = TimeUtils.currentUnixSeconds() - timeUnixSeconds;
		final int durationThreshold = (int)(DateUtils.WEEK_IN_MILLIS / DateUtils.SECOND_IN_MILLIS);
		String result;
		if (duration <= durationThreshold) {
			result =  ResourceUtil.formatString(StringRes.title_time_ago, formatElapsed(duration));
		} else {
			long timeMillis = timeUnixSeconds * DateUtils.SECOND_IN_MILLIS;
			// Both instants are truncated to the start of their year in the default time zone, so
			// equal results mean the same calendar year and the year can be dropped.
			if (startOfYear(System.currentTimeMillis()) == startOfYear(timeMillis)) {
				result = dayMonthFormat.format(timeMillis);
			} else {
				result = dateFormat.format(timeMillis);
			}
		} 
		return result;
	}
	
	/** Get the value of the first non-zero duration value in seconds */
	public static int largestDurationValue(final int seconds) {
		final int timeRemaining = seconds;
		int minutes = timeRemaining / 60;
		final int seconds_remaining = timeRemaining % 60;
		int hours = minutes / 60;
		minutes = minutes % 60;
		int days = hours / 24;
		hours = hours % 24;

		if (days > 0) {
			return days;
		}
		if (hours > 0) {
			return hours;
		}
		if (minutes > 0) {
			return minutes;
		}
		// Negative input falls through every branch and returns -1 here.
		if (seconds_remaining >= 0) {
			return seconds_remaining;
		}
		return -1;
	}
	
	/** Get the unit string (plural or singular) of the first non-zero duration value in seconds */
	public static String formatDurationUnit(final int seconds) {
		final int timeRemaining = seconds;
		int minutes = timeRemaining / 60;
		final int seconds_remaining = timeRemaining % 60;
		int hours = minutes / 60;
		minutes = minutes % 60;
		int days = hours / 24;
		hours = hours % 24;

		String unitString;
		if (days > 0) {
			unitString = pluralize(days, ResourceUtil.getString(StringRes.label_day_unit), ResourceUtil.getString(StringRes.label_day_unit_plural));
		} else if (hours > 0) {
			unitString = pluralize(hours, ResourceUtil.getString(StringRes.label_hour_unit), ResourceUtil.getString(StringRes.label_hour_unit_plural));
		} else if (minutes > 0) {
			unitString = pluralize(minutes, ResourceUtil.getString(StringRes.label_minute_unit), ResourceUtil.getString(StringRes.label_minute_unit_plural));
		} else if (seconds_remaining >= 0) {
			unitString = pluralize(seconds_remaining, ResourceUtil.getString(StringRes.label_wheel_second), ResourceUtil.getString(StringRes.label_wheel_seconds));
		} else {
			// Reached only for negative durations, matching the -1 from largestDurationValue.
			unitString = "unit unknown";
		}

		return unitString;
	}
	
	private static String pluralize(final int count, String one, String plural) {
		// Counts of 0 and 1 both take the singular form, so 0 seconds reads as singular.
		return count <= 1 ? one : plural;
	}
	
	/** Formats a relative day */
	private static String formatRelativeDay(final long timeMillis, final boolean abbreviated) {
		final Calendar timeCal = Calendar.getInstance();
		timeCal.setTimeInMillis(timeMillis);
		final Calendar yesterdayCal = Calendar.getInstance();
		// Yesterday and tomorrow are taken relative to the current moment, and Calendar.add rolls
		// over year boundaries.
		yesterdayCal.add(Calendar.DAY_OF_YEAR, -1);
		final Calendar tomorrowCal = Calendar.getInstance();
		tomorrowCal.add(Calendar.DAY_OF_YEAR, 1);
		
		final Context context = AppContext.getApplication().getApplicationContext();
		if (timeCal.get(Calendar.YEAR) == tomorrowCal.get(Calendar.YEAR) &&
				timeCal.get(Calendar.DAY_OF_YEAR) == tomorrowCal.get(Calendar.DAY_OF_YEAR)) {
			// When not abbreviated, tomorrow is given as a word; when abbreviated, it is given as
			// an abbreviated month and day.
			return abbreviated ? DateUtils.formatDateTime(context, timeMillis, DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_NO_YEAR) : ResourceUtil.getString(StringRes.label_tomorrow);
		}
		if (timeCal.get(Calendar.YEAR) == yesterdayCal.get(Calendar.YEAR)) {
			// Any other day in yesterday's year, including today, gets the abbreviated month and
			// day. The word for yesterday is used only when the day also matches and abbreviated
			// is false.
			return abbreviated || timeCal.get(Calendar.DAY_OF_YEAR) != yesterdayCal.get(Calendar.DAY_OF_YEAR) ? DateUtils.formatDateTime(context, timeMillis, DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_NO_YEAR) : ResourceUtil.getString(StringRes.label_yesterday);
		}
		// Dates in other years use the medium format chosen at class load.
		return mediumDateFormat.format(timeMillis);
	}

	/** Formats the time of day for a given time */
	public static String formatTimeOfDay(final long timeMillis) {
		// Uses the device's 12- or 24-hour preference through the platform time format.
		return android.text.format.DateFormat.getTimeFormat(AppContext.getApplication().getApplicationContext()).format(timeMillis);
	}
	
	/** Abbreviated date without time */
	public static String formatDateSmart(final int timeUnixSeconds) {
		final long timeMillis = timeUnixSeconds * DateUtils.SECOND_IN_MILLIS;
		Calendar cal2 = Calendar.getInstance();
		Calendar cal1 = Calendar.getInstance();
		cal2.setTimeInMillis(timeMillis);

		// The year is dropped only when the timestamp is in the current year; otherwise the medium
		// format with the year is used.
		if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) {
			return DateUtils.formatDateTime(AppContext.getApplication(), timeMillis, DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_NO_YEAR);
		}
		return mediumDateFormat.format(timeMillis);
	}
	
	/** Formats a day relative to the existing day */
	public static String formatDayRelative(final int timeUnixSeconds) {
		final long timeMillis = timeUnixSeconds * DateUtils.SECOND_IN_MILLIS;
		// set the date to calendar
		final Calendar timeCal = Calendar.getInstance();
		timeCal.setTimeInMillis(timeMillis);
		// Any relative day is possible here: tomorrow, yesterday, a month and day, or a medium
		// date.
		return formatRelativeDay(timeMillis, false);		
	}

	/** Formats the time of day if today, otherwise the date relative to the existing day */
	public static String formatDateTimeSmart(final int timeUnixSeconds) {
		final long timeMillis = timeUnixSeconds * DateUtils.SECOND_IN_MILLIS;
		final Calendar timeCal = Calendar.getInstance();
		timeCal.setTimeInMillis(timeMillis);
		final Calendar todayCal = Calendar.getInstance();
		if (timeCal.get(Calendar.YEAR) == todayCal.get(Calendar.YEAR) &&
				timeCal.get(Calendar.DAY_OF_YEAR) == todayCal.get(Calendar.DAY_OF_YEAR)) {
			// Today shows only the clock time. Other days show a relative day with no time, unlike
			// formatSmartTime, which adds the time.
			return TimeUtils.formatTimeOfDay(timeMillis);
		}
		return TimeUtils.formatRelativeDay(timeMillis, false);
	}

	/** Formats time of day */
	public static String formatTime(final int timeUnixSeconds) {
		final long timeMillis = timeUnixSeconds * DateUtils.SECOND_IN_MILLIS;
		return TimeUtils.formatTimeOfDay(timeMillis);
	}
	
	/** Formats date and time */
	public static String formatDateAndTime(final int timeUnixSeconds) {
		final long timeMillis = timeUnixSeconds * DateUtils.SECOND_IN_MILLIS;
		// With abbreviated set, formatRelativeDay never returns the tomorrow or yesterday word, so
		// this is always a date followed by the time.
		return TimeUtils.formatRelativeDay(timeMillis, true) + ", " + TimeUtils.formatTimeOfDay(timeMillis);
	}

	/** Formats date and time */
	public static String formatTimeAndDate(final int timeUnixSeconds) {
		final long timeMillis = timeUnixSeconds * DateUtils.SECOND_IN_MILLIS;
		return TimeUtils.formatTimeOfDay(timeMillis) + " " + TimeUtils.formatRelativeDay(timeMillis, false);
	}

	/** Format with the given pattern */
	public static String formatWithPattern(final String pattern, final int timeUnixSeconds) {
		// A new formatter is built on each call with the default locale, so any pattern is
		// accepted and an invalid one throws IllegalArgumentException.
		return new SimpleDateFormat(pattern).format(timeUnixSeconds * DateUtils.SECOND_IN_MILLIS);
	}
	
	/** Format with the given pattern */
	public static String formatWithPatternMillis(final String pattern, final long timeMillis) {
		return new SimpleDateFormat(pattern).format(timeMillis);
	}
	
	/** date with slashes */
	public static String formatSlashDate(final int timeUnixSeconds) {
		return slashDateFormat.format(timeUnixSeconds * DateUtils.SECOND_IN_MILLIS);
	}
	
	/** Format time as h m */
	public static String formatTimeSince(final int secondsSince) {
		// Timestamps in the future return an empty string.
		final int duration = TimeUtils.currentUnixSeconds() - secondsSince;
		if (duration < 0) {
			return "";
		}
		// Durations under a minute count as one minute. For example, 90061 seconds gives 1501
		// minutes, then 25 hours and 1 minute, then 1 day, so the short day unit is used.
		int minutes = (duration >= 60 ? duration : 60) / 60;
		final int hours = minutes / 60;
		minutes = minutes % 60;
		final int days = hours / 24;
		final int displayHours = hours % 24;
		// Above ten days a different day suffix is used, and hours and minutes are dropped in both
		// day branches.
		if (days > 10) {
			return days + ResourceUtil.getString(StringRes.label_day_unit_over_short);
		}
		if (days > 0) {
			return days + ResourceUtil.getString(StringRes.label_day_unit_short);
		}
		if (displayHours > 0) {
			return displayHours + pluralize(displayHours, ResourceUtil.getString(StringRes.label_hour_unit_short), ResourceUtil.getString(StringRes.label_hour_unit_plural_short));
		}
		return minutes + pluralize(minutes, ResourceUtil.getString(StringRes.label_minute_unit_short), ResourceUtil.getString(StringRes.label_minute_unit_plural_short));
	}

	/**
	 * @param context Context
	 * @return refresh interval for the given context
	 */
	public static int getRefreshInterval(final Context context) {
		// A null context, or a high-speed network, gives 10000; only a non-null context on a
		// slower network gives 25000.
		return context != null && !NetworkUtils.isHighSpeedNetwork(context) ? 25000: 10000;
	}
	
	/** "Wed, 5:30 PM" style format, with today or yesterday where it applies */
	public static String formatWeekdayTime(final int timeUnixSeconds) {
		final long timeMillis = timeUnixSeconds * DateUtils.SECOND_IN_MILLIS;
		final Context context = AppContext.getApplication().getApplicationContext();
		final Calendar timeCal = Calendar.getInstance();
		timeCal.setTimeInMillis(timeMillis);
		final Calendar todayCal = Calendar.getInstance();
		final boolean sameYear = timeCal.get(Calendar.YEAR) == todayCal.get(Calendar.YEAR);
		// This is true when the day of year falls within the last six days before today, or later
		// in the year. It compares only day-of-year values, so it depends on sameYear to be
		// meaningful.
		final boolean sameWeek = timeCal.get(Calendar.DAY_OF_YEAR) > todayCal.get(Calendar.DAY_OF_YEAR) - 7;
		final int dayDifference = todayCal.get(Calendar.DAY_OF_YEAR) - timeCal.get(Calendar.DAY_OF_YEAR);
		String timeString;
		// Other years, older days and future days all fall back to the abbreviated date and time.
		// For example, with today at day 100 and the time at day 97, the difference is 3 and the
		// weekday name is used.
		if (!sameYear || !sameWeek || dayDifference < 0) {
			timeString = formatDateAndTime(timeUnixSeconds);
		} else {
			switch (dayDifference) {
			case 1:
				timeString = ResourceUtil.getString(StringRes.label_yesterday) + ", " + formatTimeOfDay(timeMillis);
				break;
			case 0:
				timeString = ResourceUtil.getString(StringRes.label_today) + ", " + formatTimeOfDay(timeMillis);
				break;
			default:
				timeString = new SimpleDateFormat("EEE", LocaleHelper.getCurrentLocale()).format(new Date(timeMillis)) + ", " + formatTimeOfDay(timeMillis);
				break;
			}
		}
		return timeString;
	}

	/** Today, yesterday, or the number of days ago */
	public static String formatRelativeDays(final int timeUnixSeconds) {
		final Calendar candidateCal = Calendar.getInstance();
		candidateCal.setTimeInMillis(timeUnixSeconds * DateUtils.SECOND_IN_MILLIS);
		final Calendar todayCal = Calendar.getInstance();
		// The year gap decides how much to add to the plain day-of-year difference. A gap of one
		// year adds the length of the timestamp's year, and any other gap adds nothing.
		int diffDays = todayCal.get(Calendar.YEAR) - candidateCal.get(Calendar.YEAR);
		if (diffDays == 1) {
			diffDays = candidateCal.getActualMaximum(Calendar.DAY_OF_YEAR);
		} else if (diffDays == -1) {
			diffDays = -candidateCal.getActualMaximum(Calendar.DAY_OF_YEAR);
		} else {
			diffDays = 0;
		}
		// If today is day 1 and the timestamp is day 365 of a 365-day year, the result is 1 - 365
		// + 365 = 1, which is yesterday.
		diffDays = todayCal.get(Calendar.DAY_OF_YEAR) - candidateCal.get(Calendar.DAY_OF_YEAR) + diffDays;
		// Future days are clamped to 0 and so read as today.
		if (diffDays < 0) {
			diffDays = 0;
		}
		switch (diffDays) {
		case 0:
			return ResourceUtil.getString(StringRes.label_today);
		case 1:
			return ResourceUtil.getString(StringRes.label_yesterday);
		default:
			return ResourceUtil.formatString(StringRes.title_time_ago, ResourceUtil.formatString(StringRes.label_many_days_android, diffDays));
		}
	} 
}
