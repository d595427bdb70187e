/*
 * Runs on the UI thread and copies a snapshot of the online list into the bar's adapter. When the
 * list is not empty it scrolls back to the first entry. Nothing happens before the adapter exists.
 */
package com.ixtefen.android.talktalk.widget;

import java.util.LinkedList;
import java.util.concurrent.Callable;

final class UpdateOnlineBarCallable implements Callable {

	final OnlineRefreshThread owner;
	final LinkedList          list;

	UpdateOnlineBarCallable(OnlineRefreshThread owner, LinkedList list) {
		this.owner = owner;
		this.list = list;
	}

	@Override
	public final Object call() {
		if (owner.bar.userAdapter != null) {
			owner.bar.userAdapter.participants.clear();
			owner.bar.userAdapter.participants.addAll(list);
			owner.bar.userAdapter.notifyDataSetChanged();
			if (owner.bar.userAdapter.participants.size() > 0) {
				owner.bar.scrollToPosition(0);
			}
		}
		return null;
	}
}
