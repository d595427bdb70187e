package com.veltenex.loop;

/** Posts tasks to the main Looper, like LoopScheduler. */
public class LoopManager extends LoopScheduler {

	private static final LoopManager INSTANCE = new LoopManager();

	protected LoopManager() {
	}

	public static LoopManager getInstance() {
		return INSTANCE;
	}
}
