package com.veltenex.loop;

import android.content.Context;

import com.veltenex.log.Logger;

/** Logs how long a piece of work (begin .. end) took. */
public class LoopTrace {

	private final String name;
	private long start;

	public LoopTrace(Context context, String name) {
		this.name = name;
	}

	public void begin() {
		start = System.currentTimeMillis();
	}

	public void end() {
		Logger.debug("%s took %d ms", name, System.currentTimeMillis() - start);
	}
}
