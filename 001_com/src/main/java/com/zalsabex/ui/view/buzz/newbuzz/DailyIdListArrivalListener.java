/*
 * Handles a buddy-buzz id list answer for NearbyBuzzController, using it only when its request key
 * is pending in dataByKey or equals moreData. It stores the cursor with the last id, then appends
 * the ids to pendingIds. From the count it decides whether the list has ended.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.manager.BBBuzzRequestBuddyBuzzSuccessInfo;
import com.zalsabex.buzz.ui.timeline.BTBuzzTimeLineHostSection;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

import java.util.ArrayList;
import java.util.List;

/** 
 * Handles the arrival of a daily id list.
 *
 */
final class DailyIdListArrivalListener extends MainThreadListener {

	final NearbyBuzzController fragment;

	DailyIdListArrivalListener(NearbyBuzzController fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onEvent(BusEvent event) {
		
		if (event != null && event.data != null) {
			BBBuzzRequestBuddyBuzzSuccessInfo info = (BBBuzzRequestBuddyBuzzSuccessInfo) event.data;
			RequestId rid = info.getRequestId();
			boolean match = false;
			if (rid != null
					&& (fragment.dataByKey.containsKey(rid.getKey()) || rid.equals(fragment.moreData))) {
				match = true;
			}
			if (match) {
				// The cursor id is the list's last id, or INVALID_BUZZ_ID for an empty list. An
				// answer without a cursor leaves the stored one unchanged.
				long cursorId = BTBuzzTimeLineHostSection.CursorBuzzId.INVALID_BUZZ_ID;
				if (info.getCursor() != null) {
					List<Long> list = info.getIdList();
					if (list != null && list.size() > 0) {
						cursorId = list.get(list.size() - 1);
					}
					fragment.dataSource.setCurrentCursor(info.getCursor(), cursorId);
				}
				
				Logger.d("DailyIdListArrival count:%d, cursor:%s", info.getCount(), info.getCursor());
				
				// pendingIds is created on the first answer and appended to afterwards, so the ids
				// of several pages accumulate.
				if (info.getCount() > 0) {
					if (fragment.pendingIds == null) {
						fragment.pendingIds = new ArrayList<Long>(info.getIdList());
					} else {
						fragment.pendingIds.addAll(info.getIdList());
					}

					// Fewer than 20 ids ends the list. With 19 the end is set and the footer
					// hidden, while with 20 the load-more footer is shown.
					if (info.getCount() < 20 ) {
						fragment.dataSource.setEnd();
						fragment.loadMoreView.hide();
					} else {
						fragment.loadMoreView.show();
					}
				} else {
					// An empty answer ends the list, rebuilds the data state and stops both
					// spinners.
					fragment.dataSource.setEnd();
					fragment.refreshDataState();
					fragment.cancelRefresh();
					fragment.cancelLoadMore();
				}
				
				// The key is dropped once handled, so a repeat answer is ignored unless it equals
				// moreData.
				if (fragment.dataByKey.containsKey(rid.getKey())) {
					fragment.dataByKey.remove(rid.getKey());
				}
			}
		}
	}

}
