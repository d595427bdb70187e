/*
 * Background looper thread that owns the online bar's participant list and vipCount.
 * RefreshRunnable republishes the list every 5 seconds, and postVips queues MergeOnlineListTask,
 * so every change to this state happens on this one thread. The UI only gets copies, through
 * UpdateOnlineBarCallable.
 */
package com.ixtefen.android.talktalk.widget;

import android.os.Handler;
import android.os.Looper;

import com.ixtefen.android.talktalk.plugin.data.Participant;

import java.util.LinkedList;
import java.util.List;

import bolts.Task;

final class OnlineRefreshThread extends Thread {
	final TTOnlineBar        bar;
	Handler                  handler;
	Runnable                 refreshTask;
	LinkedList<Participant>  participants = new LinkedList<>();
	int                      vipCount     = 0;

	OnlineRefreshThread(TTOnlineBar bar) {
		this.bar = bar;
	}

	// hands a copy of the list to the bar's adapter on the UI thread
	static void publishParticipants(OnlineRefreshThread thread) {
		LinkedList<Participant> copy = new LinkedList<>();
		copy.addAll(thread.participants);
		Task.call(new UpdateOnlineBarCallable(thread, copy), Task.UI_THREAD_EXECUTOR);
	}

	/**
	 * handler is assigned inside run(), so this throws NullPointerException if called before the
	 * thread has started.
	 */
	static void postVips(OnlineRefreshThread thread, List vips) {
		thread.handler.post(new MergeOnlineListTask(thread, vips));
	}

	@Override
	public final void run() {
		Looper.prepare();
		handler = new Handler();
		refreshTask = new RefreshRunnable(this);
		handler.postDelayed(refreshTask, 5 * 1000);
		Looper.loop();
	}

	@Override
	public final void interrupt() {
		super.interrupt();
		// Quitting the looper makes Looper.loop() return so run() can end; the interrupt alone
		// would not stop it.
		if (handler != null && handler.getLooper() != null) {
			handler.getLooper().quit();
		}
	}
}
