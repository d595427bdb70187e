package com.veltenex.loop;

/** Posts tasks to the main Looper, like LoopScheduler. */
public class MainThreadLoop extends LoopScheduler {

	private static final MainThreadLoop INSTANCE = new MainThreadLoop();

	protected MainThreadLoop() {
	}

	public static MainThreadLoop getInstance() {
		return INSTANCE;
	}
}
