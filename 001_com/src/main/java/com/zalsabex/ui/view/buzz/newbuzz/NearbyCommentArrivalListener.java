/*
 * When a comment arrives for a nearby item, the Long item id in the event marks that item dirty
 * and its row is rebound. Other data types are ignored.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class NearbyCommentArrivalListener extends MainThreadListener {
	final NearbyBuzzController fragment;

	NearbyCommentArrivalListener(final NearbyBuzzController fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onEvent(final BusEvent event) {
		if (event == null) {
			return;
		}
		if (event.data instanceof Long) {
			final Long itemId = (Long) event.data;
			fragment.dataSource.setSpecificItemDirty(itemId);
			NearbyBuzzController.rebindItemView(fragment, itemId);
		}
	}

}
