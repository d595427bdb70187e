package com.veltenex.loop;

/** A main-Looper poster of its own: its pending tasks are removed through it. */
public class DelayedRunner extends LoopScheduler {

	public DelayedRunner() {
	}
}
