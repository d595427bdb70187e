package com.veltenex.loop;

/** Runs tasks on the background pool, like BackgroundExecutor. */
public class BackgroundLoop extends BackgroundExecutor {

	private static final BackgroundLoop INSTANCE = new BackgroundLoop();

	protected BackgroundLoop() {
	}

	public static BackgroundLoop getInstance() {
		return INSTANCE;
	}
}
