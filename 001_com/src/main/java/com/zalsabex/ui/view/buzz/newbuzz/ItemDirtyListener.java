/*
 * Handles a bus event whose data is a boxed item id: that item is marked dirty in the presenter's
 * list and its row update is requested. Any other data is ignored.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ItemDirtyListener extends MainThreadListener {
    final NewBuzzPresenter owner;

    ItemDirtyListener(NewBuzzPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null) {
            if (busEvent.data instanceof Long) {
                Long l = (Long) busEvent.data;
                owner.buzzList.setSpecificItemDirty(l);
                NewBuzzPresenter.notifyItemUpdated(owner, l);
            }
        }
    }
}
