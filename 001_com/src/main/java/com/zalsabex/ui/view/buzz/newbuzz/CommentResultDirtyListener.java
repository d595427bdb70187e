/*
 * Same reaction as CommentItemListener, but guarded by an instanceof check, so data of any other
 * type is skipped instead of failing a cast. The mapping's itemId is marked dirty and its row
 * update is requested.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.manager.BBBuzzItemCommentResultMapping;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class CommentResultDirtyListener extends MainThreadListener {
    final NewBuzzPresenter owner;

    CommentResultDirtyListener(NewBuzzPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null) {
            if (busEvent.data instanceof BBBuzzItemCommentResultMapping) {
                Long l = ((BBBuzzItemCommentResultMapping) busEvent.data).itemId;
                owner.buzzList.setSpecificItemDirty(l);
                NewBuzzPresenter.notifyItemUpdated(owner, l);
            }
        }
    }
}
