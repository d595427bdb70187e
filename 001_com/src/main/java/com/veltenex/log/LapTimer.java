/*
 * Measures elapsed milliseconds with SystemClock.elapsedRealtime from construction onward. Each
 * lap call logs the label, the lap number, the time since the previous lap and the time since the
 * start.
 */
package com.veltenex.log;

import android.os.SystemClock;

/**
 * Time measurement in millisecond
 */
public final class LapTimer {
	private long startTime;
	private long lastLapTime;
	private String label;
	private int lapCount;
	private long totalLapTime = 0;
	
	public LapTimer(String label) {
		lapCount = 1;
		this.label = label;
		startTime = SystemClock.elapsedRealtime();
		// lastLapTime starts equal to startTime, so the first lap's delta and total are the same.
		lastLapTime = startTime;
	}
	
	public final void lap() {
		long current = SystemClock.elapsedRealtime();
		long delta = current - lastLapTime;
		long total = current - startTime;
		Logger.logFormat("<%s> lap:%d, time: %d, total time: %d", label, lapCount, delta, total);
		totalLapTime += delta;
		lastLapTime = current;
		lapCount ++;
	}
}
