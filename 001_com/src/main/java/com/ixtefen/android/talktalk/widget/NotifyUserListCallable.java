/*
 * Runs on the UI thread, queued by VipListUpdateThread.publishLists. It replaces the user view
 * adapter's users and vips with snapshot copies and then redraws, so the adapter never shares
 * lists with the worker thread.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.VipRank;

import java.util.LinkedList;
import java.util.concurrent.Callable;

final class NotifyUserListCallable implements Callable {

	final LinkedList<Participant> participants;
	final LinkedList<VipRank>     vips;
	final VipListUpdateThread     owner;

	NotifyUserListCallable(VipListUpdateThread owner, LinkedList<Participant> participants, LinkedList<VipRank> vips) {
		this.owner = owner;
		this.participants = participants;
		this.vips = vips;
	}

	@Override
	public final Object call() {
		// If the adapter does not exist yet, the snapshot is dropped; a later publish brings a new
		// one.
		if (owner.view.userAdapter != null) {
			owner.view.userAdapter.users.clear();
			owner.view.userAdapter.users.addAll(participants);
			owner.view.userAdapter.vips.clear();
			owner.view.userAdapter.vips.addAll(vips);
			owner.view.userAdapter.notifyDataSetChanged();
		}
		return null;
	}
}
