package com.veltenex.loop;

import java.util.concurrent.Executor;

/** The app's executors. */
public final class LoopExecutors {

	/** The background pool. */
	public static final Executor BACKGROUND = BackgroundExecutor.getInstance();

	private LoopExecutors() {
	}
}
