package com.veltenex.loop;

/** Runs tasks on the background pool, like BackgroundExecutor. */
public class BackgroundRunner extends BackgroundExecutor {

	public BackgroundRunner() {
	}
}
