/*
 * On a comment event it marks the commented item dirty in the presenter's list and requests a row
 * update for it. Events without data or without an item are dropped.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class CommentDirtyListener extends MainThreadListener {
    final NewBuzzPresenter owner;

    CommentDirtyListener(NewBuzzPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null && busEvent.data != null) {
            // The cast is unchecked, so the bus must deliver BBBuzzCommentInfo here or
            // ClassCastException follows.
            BBBuzzItemInfo iteminfo = ((BBBuzzCommentInfo) busEvent.data).getItemInfo();
            if (iteminfo != null) {
                long itemId = iteminfo.getItemId();
                owner.buzzList.setSpecificItemDirty(itemId);
                NewBuzzPresenter.notifyItemUpdated(owner, itemId);
            }
        }
    }
}
