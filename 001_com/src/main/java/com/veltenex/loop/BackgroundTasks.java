package com.veltenex.loop;

/** Runs tasks on the background pool, like BackgroundExecutor. */
public class BackgroundTasks extends BackgroundExecutor {

	private static final BackgroundTasks INSTANCE = new BackgroundTasks();

	protected BackgroundTasks() {
	}

	public static BackgroundTasks getInstance() {
		return INSTANCE;
	}
}
