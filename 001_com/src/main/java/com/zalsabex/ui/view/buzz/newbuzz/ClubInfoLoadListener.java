/*
 * On any club-info event, a null one included, turns off adapter change notifications and has the
 * controller update its list state.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ClubInfoLoadListener extends MainThreadListener {
	final NearbyBuzzController fragment;

	ClubInfoLoadListener(final NearbyBuzzController fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onEvent(final BusEvent event) {
		fragment.buzzAdapter.setNotifyOnChange(false);
		NearbyBuzzController.updateListState(fragment);
	}
}
