package com.veltenex.loop;

/** Posts tasks to the main Looper, like LoopScheduler. */
public class MainLooperPoster extends LoopScheduler {

	private static final MainLooperPoster INSTANCE = new MainLooperPoster();

	protected MainLooperPoster() {
	}

	public static MainLooperPoster getInstance() {
		return INSTANCE;
	}
}
