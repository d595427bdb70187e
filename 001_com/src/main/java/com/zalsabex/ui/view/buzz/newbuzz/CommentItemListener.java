/*
 * On a comment-result event it marks the item with the mapping's itemId dirty in the presenter's
 * list and requests a row update. Events with no data are ignored, and data of another type fails
 * the unchecked cast.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.manager.BBBuzzItemCommentResultMapping;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class CommentItemListener extends MainThreadListener {
    final NewBuzzPresenter owner;

    CommentItemListener(NewBuzzPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null && busEvent.data != null) {
            BBBuzzItemCommentResultMapping compositeInfo = (BBBuzzItemCommentResultMapping) busEvent.data;
            owner.buzzList.setSpecificItemDirty(compositeInfo.itemId);
            NewBuzzPresenter.notifyItemUpdated(owner, compositeInfo.itemId);
        }
    }
}
