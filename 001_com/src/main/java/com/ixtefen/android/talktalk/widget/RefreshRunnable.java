/*
 * Republishes the online list and then reschedules itself 5 seconds later, so the refresh repeats
 * until the looper quits.
 */
package com.ixtefen.android.talktalk.widget;

final class RefreshRunnable implements Runnable {
	final OnlineRefreshThread owner;

	RefreshRunnable(OnlineRefreshThread owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		OnlineRefreshThread.publishParticipants(owner);
		owner.handler.postDelayed(owner.refreshTask, 5 * 1000);
	}
}
