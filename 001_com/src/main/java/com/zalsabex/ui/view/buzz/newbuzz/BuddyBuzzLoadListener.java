/*
 * Main-thread bus listener that handles a successful friend-list page for its presenter, acting
 * only on requests that presenter issued. It moves the list cursor, queues the page's id list in
 * idPages for RefreshRequestListener to load later, and marks the list ended when a page is short
 * or empty.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzRequestBuddyBuzzSuccessInfo;
import com.zalsabex.buzz.ui.timeline.BTBuzzTimeLineHostSection.CursorBuzzId;
import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

import java.util.List;

final class BuddyBuzzLoadListener extends MainThreadListener {
    final NewBuzzPresenter owner;

    BuddyBuzzLoadListener(NewBuzzPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null && busEvent.data != null) {
            BBBuzzRequestBuddyBuzzSuccessInfo buddyBuzzListResponseInfo = (BBBuzzRequestBuddyBuzzSuccessInfo) busEvent.data;
            RequestId requestId = buddyBuzzListResponseInfo.getRequestId();
            if (requestId != null) {
                // Accepted ids are the auth refresh request, the first or second batch, or any
                // loaded batch; every other response is ignored.
                if (requestId.equals(BBBuzzItemManager.getInstance().getAuthRefreshRequestId()) || requestId.equals(this.owner.firstBatch) || requestId.equals(this.owner.secondBatch) || this.owner.loadedBatches.contains(requestId)) {
                    if (buddyBuzzListResponseInfo.getCursor() != null) {
                        List<Long> arrayList = buddyBuzzListResponseInfo.getIdList();
                        // The cursor is stored with the last id of the page, e.g. ids [7, 5, 3]
                        // give 3; a null or empty list keeps the invalid id.
                        long l = CursorBuzzId.INVALID_BUZZ_ID;
                        if (arrayList != null && arrayList.size() > 0) {
                            l = arrayList.get(arrayList.size() - 1);
                        }
                        this.owner.buzzList.setCurrentCursor(buddyBuzzListResponseInfo.getCursor(), l);
                    }
                    if (buddyBuzzListResponseInfo.getCount() > 0) {
                        if (!this.owner.itemPages.contains(buddyBuzzListResponseInfo.getIdList())) {
                            this.owner.idPages.add(buddyBuzzListResponseInfo.getIdList());
                        }
                        // A page of fewer than 20 items is taken as the last: 12 items set the
                        // end, 20 leave it open.
                        if (buddyBuzzListResponseInfo.getCount() < 20) {
                            this.owner.buzzList.setEnd();
                            return;
                        }
                        return;
                    }
                    // Zero items ends the list, redraws the view and stops both the pending
                    // refresh and load-more tasks.
                    this.owner.buzzList.setEnd();
                    NewBuzzPresenter.refreshView(this.owner);
                    this.owner.stopRefreshTask();
                    this.owner.stopLoadMoreTask();
                }
            }
        }
    }
}
