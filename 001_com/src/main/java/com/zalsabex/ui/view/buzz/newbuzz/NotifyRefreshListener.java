/*
 * Has the controller update its list state, with adapter notifications off, when a refresh event's
 * request key equals newRequestData's key or is "-1". Both branches do the same.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class NotifyRefreshListener extends MainThreadListener {

	final NearbyBuzzController fragment;

	NotifyRefreshListener(NearbyBuzzController fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onEvent(BusEvent event) {
		if (event != null && event.data != null) {
			// Data must be a RequestId. Any other key is ignored.
			RequestId rid = (RequestId) event.data;
			if (rid.getKey().equals(fragment.newRequestData.getKey())) {
				fragment.buzzAdapter.setNotifyOnChange(false);
				NearbyBuzzController.updateListState(fragment);
			} else if (rid.getKey().equals("-1")) {
				fragment.buzzAdapter.setNotifyOnChange(false);
				NearbyBuzzController.updateListState(fragment);
			} 
		}
	}
}
