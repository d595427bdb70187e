package com.veltenex.loop;

/** Runs tasks on the background pool, like BackgroundExecutor. */
public class WorkerLoop extends BackgroundExecutor {

	private static final WorkerLoop INSTANCE = new WorkerLoop();

	protected WorkerLoop() {
	}

	public static WorkerLoop getInstance() {
		return INSTANCE;
	}
}
