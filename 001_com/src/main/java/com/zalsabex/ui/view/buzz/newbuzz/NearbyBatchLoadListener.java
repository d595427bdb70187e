/*
 * When a nearby id list arrives successfully, copies the current nearby batch into pendingIds and
 * requests the content for the event's ids under a fresh RequestId. That id is kept in spareData
 * and put into dataByKey. This lets AuthRefreshListener and DailyIdListArrivalListener recognise
 * the answer by its key.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.zalsabex.buzz.nearbyBuzz.NearbyBuzzList;
import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.events.IdListEvent;

import java.util.ArrayList;
import java.util.List;

final class NearbyBatchLoadListener extends MainThreadListener {
	final NearbyBuzzController fragment;

	NearbyBatchLoadListener(final NearbyBuzzController fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onEvent(final BusEvent event) {
		// Events that are not IdListEvent, and failed ones, leave all state untouched.
		if (!(event instanceof IdListEvent)) {
			return;
		}
		final IdListEvent idEvent = (IdListEvent) event;
		if (idEvent.isFailed()) {
			return;
		}
		final List<Long> idList = idEvent.ids;
		fragment.pendingIds = new ArrayList<Long>(NearbyBuzzList.getInstance().getCurrentBatch());
		fragment.spareData = new RequestId();
		fragment.dataByKey.put(fragment.spareData.getKey(), fragment.spareData);
		BBBuzzNetworkAction.getInstance().requestItemContentList(fragment.spareData, idList);
	}
}
