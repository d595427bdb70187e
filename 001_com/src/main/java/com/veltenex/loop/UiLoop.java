package com.veltenex.loop;

/** Posts tasks to the main Looper, like LoopScheduler. */
public class UiLoop extends LoopScheduler {

	private static final UiLoop INSTANCE = new UiLoop();

	protected UiLoop() {
	}

	public static UiLoop getInstance() {
		return INSTANCE;
	}
}
