package com.veltenex.loop;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs tasks off the main thread, on a shared pool of background threads. */
public class BackgroundExecutor implements Executor {

	private static final ScheduledThreadPoolExecutor POOL = new ScheduledThreadPoolExecutor(4, new ThreadFactory() {
		private final AtomicInteger count = new AtomicInteger();

		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "background-" + count.incrementAndGet());
			t.setDaemon(true);
			t.setPriority(Thread.NORM_PRIORITY - 1);
			return t;
		}
	});

	private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

	/** The background pool, for bolts tasks. */
	public static final Executor executor = INSTANCE;

	protected BackgroundExecutor() {
	}

	public static BackgroundExecutor getInstance() {
		return INSTANCE;
	}

	@Override
	public void execute(Runnable task) {
		POOL.execute(task);
	}

	public void post(Runnable task) {
		POOL.execute(task);
	}

	public void postDelayed(Runnable task, long delayMillis) {
		POOL.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
	}

	public Future<?> submit(Runnable task) {
		return POOL.submit(task);
	}

	public Future<?> schedule(Runnable task, long delayMillis) {
		return POOL.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
	}
}
