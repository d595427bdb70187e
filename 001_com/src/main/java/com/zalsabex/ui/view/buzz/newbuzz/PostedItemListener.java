/*
 * When a post is confirmed, the list entry tracked under the mapping's requestId takes on the
 * mapping's itemId, and a row update is requested for that entry.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.manager.BBBuzzItemCommentResultMapping;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class PostedItemListener extends MainThreadListener {
    final NewBuzzPresenter owner;

    PostedItemListener(NewBuzzPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null && busEvent.data != null) {
            BBBuzzItemCommentResultMapping compositeInfo = (BBBuzzItemCommentResultMapping) busEvent.data;
            long l = compositeInfo.requestId;
            owner.buzzList.updatePostedItem(l, compositeInfo.itemId);
            NewBuzzPresenter.notifyItemUpdated(owner, l);
        }
    }
}
