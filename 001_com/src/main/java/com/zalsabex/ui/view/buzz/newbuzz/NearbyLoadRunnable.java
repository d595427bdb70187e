package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.nearbyBuzz.NearbyBuzzList;

import java.util.ArrayList;
import java.util.List;

final class NearbyLoadRunnable implements Runnable {

	final NearbyBuzzController fragment;

	NearbyLoadRunnable(final NearbyBuzzController fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// Queued behind other background work, this first load can run after the tab's own refresh
		// has taken the answer's ids: what it read then would replace the newer list. It yields.
		if (fragment.pendingIds != null) {
			return;
		}
		final List<Long> currentBatch = NearbyBuzzList.getInstance().getCurrentBatch();
		// An empty batch ends the source and leaves pending ids empty. No load is issued, unlike
		// the refresh runnable.
		if (currentBatch.size() <= 0) {
			fragment.dataSource.setEnd();
		}
		fragment.pendingIds = new ArrayList<Long>(currentBatch);
		if (currentBatch.size() > 0) {
			fragment.dataSource.loadItemsByIdList(currentBatch);
		}
	}
}
