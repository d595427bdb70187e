/*
 * On any event, a null one included, has the controller rebuild its data state.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ResetListListener extends MainThreadListener {

	final NearbyBuzzController fragment;

	ResetListListener(NearbyBuzzController fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onEvent(BusEvent event) {
		fragment.refreshDataState();
	}

}
