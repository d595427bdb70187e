/*
 * On a successful nearby id list, replaces pendingIds with a copy of the current nearby batch and
 * starts a club buzz request for the event's ids.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.nearbyBuzz.NearbyBuzzList;
import com.zalsabex.club.network.buzz.GetNearbyClubBuzzRequest;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.events.IdListEvent;

import java.util.ArrayList;
import java.util.List;

final class NearbyClubBuzzListener extends MainThreadListener {
	final NearbyBuzzController fragment;

	NearbyClubBuzzListener(final NearbyBuzzController fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onEvent(final BusEvent event) {
		if (!(event instanceof IdListEvent)) {
			return;
		}
		final IdListEvent idEvent = (IdListEvent) event;
		if (idEvent.isFailed()) {
			return;
		}
		final List<Long> idList = idEvent.ids;
		fragment.pendingIds = new ArrayList<Long>(NearbyBuzzList.getInstance().getCurrentBatch());
		// An empty id list only resets pendingIds and sends no request. pendingIds comes from the
		// batch, not from the event's ids.
		if (idList.size() > 0) {
			new GetNearbyClubBuzzRequest(idList).start();
		}
	}
}
