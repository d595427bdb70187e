/*
 * Runs on the main thread for bus events that carry a RequestId, and updates
 * NearbyBuzzController's list only when that id is one of three things: the item manager's auth
 * refresh request, a key pending in dataByKey, or moreData. Pending ids are merged into the list.
 * Otherwise the data state is rebuilt.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class AuthRefreshListener extends MainThreadListener {

	final NearbyBuzzController fragment;

	AuthRefreshListener(NearbyBuzzController fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onEvent(BusEvent event) {
		
		if (event == null) {
			return;
		}
		boolean dataSetChange = true;
		if (event.data != null && event.data instanceof RequestId) {
			RequestId rid = (RequestId) event.data; 
			if (rid.equals(BBBuzzItemManager.getInstance().getAuthRefreshRequestId())
					|| fragment.dataByKey.containsKey(rid.getKey())
					|| rid.equals(fragment.moreData)) {
				fragment.buzzAdapter.setNotifyOnChange(false);
				
				// With pending ids, updateItemList runs and the data set counts as unchanged. With
				// none, refreshDataState rebuilds and the set counts as changed.
				if (fragment.pendingIds != null && fragment.pendingIds.size() > 0) {
					NearbyBuzzController.updateItemList(fragment);
					dataSetChange = false;
				} else {
					fragment.refreshDataState();
					dataSetChange = true;
				}
				// A load-more answer that changed the data set marks the source ended before the
				// footer and both spinners are updated.
				if (rid.equals(fragment.moreData)) {
					if (dataSetChange) {
						fragment.dataSource.setEnd();
					}
					if (fragment.dataSource.isEnd()) {
						fragment.loadMoreView.end();
					}	
					fragment.cancelLoadMore();
					fragment.cancelRefresh();
				}
				if (fragment.dataByKey.containsKey(rid.getKey())) {
					fragment.cancelRefresh();
				}
				// Removing the key means a repeat event with this id no longer matches the
				// dataByKey check.
				if (fragment.dataByKey.containsKey(rid.getKey())) {
					fragment.dataByKey.remove(rid.getKey());
				}
			}
		}
		
	}

}
