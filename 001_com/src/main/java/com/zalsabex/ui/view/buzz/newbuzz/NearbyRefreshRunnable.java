/*
 * Reloads the feed from the current nearby batch. An empty batch ends the data source, pendingIds
 * becomes a copy of the batch, and the items are loaded by id.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.nearbyBuzz.NearbyBuzzList;

import java.util.ArrayList;
import java.util.List;

final class NearbyRefreshRunnable implements Runnable {
	final NearbyBuzzController fragment;

	NearbyRefreshRunnable(final NearbyBuzzController fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		final List<Long> currentBatch = NearbyBuzzList.getInstance().getCurrentBatch();
		if (currentBatch.size() <= 0) {
			fragment.dataSource.setEnd();
		}
		fragment.pendingIds = new ArrayList<Long>(currentBatch);
		// Loading runs even for an empty batch.
		fragment.dataSource.loadItemsByIdList(currentBatch);
	}
}
