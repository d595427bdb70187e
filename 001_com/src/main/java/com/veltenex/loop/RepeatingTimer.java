package com.veltenex.loop;

/**
 * A timer on the main thread: after start() it fires once the delay has passed and, when set
 * repeating, again every interval until stop(). Each firing runs the task given to it (or
 * onTimer() of a subclass).
 */
public class RepeatingTimer {

	private final Runnable task;
	private boolean repeating;
	private long delayMillis;
	private long intervalMillis;
	private boolean running;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (!running) {
				return;
			}
			if (repeating) {
				LoopScheduler.getInstance().postDelayed(this, intervalMillis);
			} else {
				running = false;
			}
			onTimer();
		}
	};

	public RepeatingTimer() {
		this(null);
	}

	public RepeatingTimer(Runnable task) {
		this.task = task;
	}

	public void setRepeating(boolean repeating) {
		this.repeating = repeating;
	}

	/** The delay before the first firing and the interval between the next ones, in ms. */
	public void schedule(Long delayMillis, Long intervalMillis) {
		this.delayMillis = delayMillis.longValue();
		this.intervalMillis = intervalMillis.longValue();
	}

	/** Starts the timer again from its delay. */
	public void start() {
		stop();
		running = true;
		LoopScheduler.getInstance().postDelayed(tick, delayMillis);
	}

	public void stop() {
		running = false;
		LoopScheduler.getInstance().removeCallbacks(tick);
	}

	protected void onTimer() {
		if (task != null) {
			task.run();
		}
	}
}
