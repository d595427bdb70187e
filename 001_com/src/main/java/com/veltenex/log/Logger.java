package com.veltenex.log;

import android.content.Context;
import android.util.Log;

import java.util.Locale;

/** The app's log: formats messages (String.format when arguments are given) and writes them to logcat. */
public final class Logger {

	private static final String TAG = "Zalsabex";

	/** Country of the current locale, set by LocaleHelper. */
	public static String country;

	private static Context context;

	private Logger() {
	}

	public static void init(Context ctx) {
		context = ctx == null ? null : ctx.getApplicationContext();
	}

	private static String format(String message, Object... args) {
		if (message == null) {
			return "null";
		}
		if (args == null || args.length == 0) {
			return message;
		}
		try {
			return String.format(Locale.ENGLISH, message, args);
		} catch (RuntimeException e) {
			return message;
		}
	}

	private static void write(int priority, String message, Object... args) {
		Log.println(priority, TAG, format(message, args));
	}

	private static void write(int priority, Throwable t) {
		Log.println(priority, TAG, Log.getStackTraceString(t));
	}

	// verbose / debug

	public static void verbose(String message, Object... args) {
		write(Log.VERBOSE, message, args);
	}

	public static void trace(String message, Object... args) {
		write(Log.VERBOSE, message, args);
	}

	public static void debug(String message, Object... args) {
		write(Log.DEBUG, message, args);
	}

	public static void d(String message, Object... args) {
		write(Log.DEBUG, message, args);
	}

	public static void logDebug(String message, Object... args) {
		write(Log.DEBUG, message, args);
	}

	public static void debugFormat(String message, Object... args) {
		write(Log.DEBUG, message, args);
	}

	// info

	public static void log(Throwable t) {
		write(Log.ERROR, t);
	}

	public static void info(String message, Object... args) {
		write(Log.INFO, message, args);
	}

	public static void log(String message, Object... args) {
		write(Log.INFO, message, args);
	}

	public static void logInfo(String message, Object... args) {
		write(Log.INFO, message, args);
	}

	public static void logFormat(String message, Object... args) {
		write(Log.INFO, message, args);
	}

	public static void logFormatted(String message, Object... args) {
		write(Log.INFO, message, args);
	}

	public static void infoFormat(String message, Object... args) {
		write(Log.INFO, message, args);
	}

	// warnings and errors

	public static void warn(String message, Object... args) {
		write(Log.WARN, message, args);
	}

	public static void error(String message, Object... args) {
		write(Log.ERROR, message, args);
	}

	public static void error(Throwable t) {
		write(Log.ERROR, t);
	}

	public static void e(String message, Object... args) {
		write(Log.ERROR, message, args);
	}

	public static void e(Throwable t) {
		write(Log.ERROR, t);
	}

	public static void logError(String message, Object... args) {
		write(Log.ERROR, message, args);
	}

	public static void logError(Throwable t) {
		write(Log.ERROR, t);
	}

	public static void exception(Throwable t) {
		write(Log.ERROR, t);
	}

	public static void logException(Throwable t) {
		write(Log.ERROR, t);
	}

	// analytics events: label, event name, user

	public static void logEvent(String message, Object... args) {
		write(Log.INFO, message, args);
	}

	public static void logEvent(String label, String event, long userId) {
		write(Log.INFO, "event %s [%s] user %d", event, label, userId);
	}

	public static void trackEvent(String label, String event, long userId) {
		write(Log.INFO, "event %s [%s] user %d", event, label, userId);
	}

	public static void track(String label, String event, long userId) {
		write(Log.INFO, "event %s [%s] user %d", event, label, userId);
	}

	public static void event(String label, String event, long userId) {
		write(Log.INFO, "event %s [%s] user %d", event, label, userId);
	}

	public static void logFlow(String label, String event, String summary) {
		write(Log.INFO, "flow %s [%s] %s", event, label, summary);
	}
}
