package com.veltenex.loop;

/** Posts tasks to the main Looper, like LoopScheduler. */
public class MainLoop extends LoopScheduler {

	private static final MainLoop INSTANCE = new MainLoop();

	protected MainLoop() {
	}

	public static MainLoop getInstance() {
		return INSTANCE;
	}
}
