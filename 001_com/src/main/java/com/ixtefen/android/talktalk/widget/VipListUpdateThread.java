/*
 * Background looper thread that owns the user view's participants, VIP ranking and VIP id set.
 * postParticipants and updateVips queue FilterParticipantsTask and UpdateVipListTask on its
 * handler, so list changes run one at a time on this thread. publishLists sends copies to the UI
 * through NotifyUserListCallable.
 */
package com.ixtefen.android.talktalk.widget;

import android.os.Handler;
import android.os.Looper;

import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.VipRank;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import bolts.Task;

final class VipListUpdateThread extends Thread {
	final TTMobileUserView view;
	Handler                  handler;
	LinkedList<Participant>  participants = new LinkedList<>();
	LinkedList<VipRank>      vips         = new LinkedList<>();
	Set<Integer>             vipIds       = new HashSet<>();

	VipListUpdateThread(TTMobileUserView view) {
		this.view = view;
	}

	/**
	 * Both posting methods use handler, which run() creates and interrupt() sets back to null, so
	 * they throw NullPointerException before the start or after an interrupt.
	 */
	static void postParticipants(VipListUpdateThread thread, Collection participants) {
		thread.handler.post(new FilterParticipantsTask(thread, participants));
	}

	// hands copies of both lists to the adapter on the UI thread
	static void publishLists(VipListUpdateThread thread) {
		LinkedList<Participant> participantsCopy = new LinkedList<>();
		participantsCopy.addAll(thread.participants);
		LinkedList<VipRank> vipsCopy = new LinkedList<>();
		vipsCopy.addAll(thread.vips);
		Task.call(new NotifyUserListCallable(thread, participantsCopy, vipsCopy), Task.UI_THREAD_EXECUTOR);
	}

	@Override
	public final void run() {
		Looper.prepare();
		handler = new Handler();
		Looper.loop();
	}

	@Override
	public final void interrupt() {
		super.interrupt();
		if (handler != null && handler.getLooper() != null) {
			handler.getLooper().quit();
			// Pending filter and VIP tasks are discarded, so nothing queued before the interrupt
			// runs afterwards.
			handler.removeCallbacksAndMessages(null);
			this.handler = null;
		}
	}

	public final void updateVips(final List<VipRank> vips) {
		handler.post(new UpdateVipListTask(this, vips));
	}
}
