package com.veltenex.loop;

/** Posts tasks to the main Looper, like LoopScheduler. */
public class LoopDispatcher extends LoopScheduler {

	private static final LoopDispatcher INSTANCE = new LoopDispatcher();

	protected LoopDispatcher() {
	}

	public static LoopDispatcher getInstance() {
		return INSTANCE;
	}
}
