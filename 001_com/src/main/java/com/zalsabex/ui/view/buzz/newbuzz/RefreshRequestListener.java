/*
 * Handles a finished request that belongs to this presenter: the auth refresh, the first or second
 * batch, or a loaded batch. It loads each queued page from idPages into buzzList and moves pages
 * that yielded items to itemPages. It then redraws the view and stops load-more for a loaded batch
 * and refresh for the first batch.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.veltenex.data.RequestId;
import com.veltenex.manager.DailyLifeManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

import java.util.ArrayList;
import java.util.List;

final class RefreshRequestListener extends MainThreadListener {
    final NewBuzzPresenter owner;

    RefreshRequestListener(NewBuzzPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null && busEvent.data != null && (busEvent.data instanceof RequestId)) {
            RequestId requestId = (RequestId) busEvent.data;
            if (requestId.equals(BBBuzzItemManager.getInstance().getAuthRefreshRequestId()) || requestId.equals(this.owner.firstBatch) || requestId.equals(this.owner.secondBatch) || this.owner.loadedBatches.contains(requestId)) {
                if (requestId.equals(this.owner.secondBatch)) {
                    // For the second batch the stored temporary version becomes the current one,
                    // with 0 when none is stored.
                    DailyLifeManager.getInstance()._setInt("PUBLIC_ACCOUNT_BUZZ_VERSION", DailyLifeManager.getInstance()._getInt("PUBLIC_ACCOUNT_BUZZ_TMP_VERSION", 0));
                }
                this.owner.adapter.setNotifyOnChange(false);
                boolean flag = true;
                if (this.owner.idPages.size() > 0) {
                    // The loop walks a copy because pages are removed from idPages inside it;
                    // removing from the list being iterated would throw
                    // ConcurrentModificationException.
                    List<List<Long>> arrayList = new ArrayList();
                    arrayList.addAll(this.owner.idPages);
                    for (List<Long> list : arrayList) {
                        if (this.owner.buzzList.loadItemsByIdList(list) > 0) {
                            this.owner.idPages.remove(list);
                            this.owner.itemPages.add(list);
                        }
                    }
                    // flag stays true only when nothing was queued, and only then does a
                    // loaded-batch response end the list; a loaded batch with no pending pages
                    // ends it.
                    flag = false;
                }
                NewBuzzPresenter.refreshView(this.owner);
                if (this.owner.loadedBatches.contains(requestId)) {
                    if (flag) {
                        this.owner.buzzList.setEnd();
                    }
                    this.owner.stopLoadMoreTask();
                }
                if (requestId.equals(this.owner.firstBatch)) {
                    this.owner.stopRefreshTask();
                }
            }
        }
    }
}
