package com.veltenex.loop;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs tasks on the main (UI) thread: posts them to the main Looper through a Handler. */
public class LoopScheduler implements Executor {

	private static final LoopScheduler INSTANCE = new LoopScheduler();

	private final Handler handler = new Handler(Looper.getMainLooper());

	protected LoopScheduler() {
	}

	public static LoopScheduler getInstance() {
		return INSTANCE;
	}

	public boolean post(Runnable task) {
		return handler.post(task);
	}

	public boolean post(Runnable task, long delayMillis) {
		return handler.postDelayed(task, delayMillis);
	}

	public boolean postDelayed(Runnable task, long delayMillis) {
		return handler.postDelayed(task, delayMillis);
	}

	public boolean postAtFront(Runnable task) {
		return handler.postAtFrontOfQueue(task);
	}

	@Override
	public void execute(Runnable task) {
		handler.post(task);
	}

	/** Runs the task on the main thread as soon as possible. */
	public boolean schedule(Runnable task) {
		return handler.post(task);
	}

	/** Runs the task on the main thread after delayMillis. */
	public boolean schedule(Runnable task, long delayMillis) {
		return handler.postDelayed(task, delayMillis);
	}

	/** Removes pending posts of the task. */
	public void cancel(Runnable task) {
		handler.removeCallbacks(task);
	}

	public void remove(Runnable task) {
		handler.removeCallbacks(task);
	}

	public void removeCallbacks(Runnable task) {
		handler.removeCallbacks(task);
	}

	public void removeCallback(Runnable task) {
		handler.removeCallbacks(task);
	}

	public void removeTask(Runnable task) {
		handler.removeCallbacks(task);
	}
}
