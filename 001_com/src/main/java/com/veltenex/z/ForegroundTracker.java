package com.veltenex.z;

/**
 * Tracks the one screen in the foreground that has work repeating while it is shown (the video
 * call screen's poll): start on resume, stop on pause; the work asks isTracking before each run.
 */
public final class ForegroundTracker {

	private static final ForegroundTracker INSTANCE = new ForegroundTracker();

	private Object screen;

	public static ForegroundTracker getInstance() {
		return INSTANCE;
	}

	public synchronized void start(Object screen) {
		this.screen = screen;
	}

	public synchronized boolean isTracking(Object screen) {
		return screen != null && this.screen == screen;
	}

	public synchronized void stop() {
		screen = null;
	}
}
