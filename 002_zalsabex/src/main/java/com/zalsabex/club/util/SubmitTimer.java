/*
 * Runs a Runnable once on the main executor after a delay. start cancels any pending run and
 * schedules a new one, cancel removes a pending run, and forceTimeout runs it now instead of
 * waiting.
 */
package com.zalsabex.club.util;

import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.TaskExecutor;

public class SubmitTimer {
	private int mTime = 5000;
	private TaskExecutor mUILoop = GameContext.getInstance().getMainExecutor();
	private boolean mStarted = false;
	private Runnable mTimer;
	public SubmitTimer(final int time, Runnable runnable) {
		mTime = time;
		mTimer = runnable;
	}
	
	public void start() {
		cancel();
		mStarted = true;
		mUILoop.postDelayed(mTimer, mTime);
	}
	
	public void cancel() {
		if (mStarted) {
			mUILoop.remove(mTimer);
			mStarted = false;
		}
	}
	
	/**
	 * mStarted stays true here, so a later cancel still tries to remove the task.
	 */
	public void forceTimeout() {
		if (mStarted) {
			mUILoop.remove(mTimer);
			mUILoop.post(mTimer);
		}
	}
}
