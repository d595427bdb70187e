/*
 * Runs a Runnable after a delay on the shared LoopHandler; start first cancels any run this timer
 * queued, so restarting resets the delay.
 */
package com.zalsabex.bars.util;

import com.veltenex.loop.LoopHandler;

public class SubmitTimer{
		
		  private int mTime = 5000;
		  private boolean mStarted = false;
		  private Runnable mTimer;
		  
		public SubmitTimer(int time, Runnable timer) {
			this.mTime = time;
			this.mTimer = timer;
		}
		
		public void start() {
			cancel();
			mStarted = true;
			LoopHandler.getInstance().postDelayed(mTimer, mTime);
		}
		
		public void cancel() {
			if(mStarted) {
				LoopHandler.getInstance().remove(mTimer);
				mStarted = false;
			}
		}
			
	}
