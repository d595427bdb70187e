package com.veltenex.loop;

/** Posts tasks to the main Looper, like LoopScheduler. */
public class LoopHandler extends LoopScheduler {

	private static final LoopHandler INSTANCE = new LoopHandler();

	protected LoopHandler() {
	}

	public static LoopHandler getInstance() {
		return INSTANCE;
	}
}
