package com.veltenex.loop;

import java.util.concurrent.Executor;

/** Runs tasks on any background thread (the background pool); for work that needs no particular thread. */
public final class AnyThreadExecutor implements Executor {

	public static final AnyThreadExecutor INSTANCE = new AnyThreadExecutor();
	public static final AnyThreadExecutor EXECUTOR = INSTANCE;
	public static final AnyThreadExecutor executor = INSTANCE;
	public static final AnyThreadExecutor instance = INSTANCE;

	private AnyThreadExecutor() {
	}

	public static AnyThreadExecutor getInstance() {
		return INSTANCE;
	}

	@Override
	public void execute(Runnable task) {
		BackgroundExecutor.getInstance().execute(task);
	}
}
