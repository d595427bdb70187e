package com.veltenex.loop;

/** Access to the main-thread poster. */
public final class LoopExecutor {

	private LoopExecutor() {
	}

	public static LoopScheduler getUIHandler() {
		return LoopScheduler.getInstance();
	}
}
