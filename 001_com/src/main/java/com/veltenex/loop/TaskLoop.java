package com.veltenex.loop;

/** Runs tasks on the background pool, like BackgroundExecutor. */
public class TaskLoop extends BackgroundExecutor {

	private static final TaskLoop INSTANCE = new TaskLoop();

	protected TaskLoop() {
	}

	public static TaskLoop getInstance() {
		return INSTANCE;
	}
}
