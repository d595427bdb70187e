/*
 * Removes the items named by an IdListEvent from the presenter's list and refreshes the view only
 * when removal changed the list. It updates the notification state in every case, and ignores
 * other event types.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.events.IdListEvent;

import java.util.List;

final class ItemRemovalListener extends MainThreadListener {
    final NewBuzzPresenter owner;

    ItemRemovalListener(NewBuzzPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        if (busEvent instanceof IdListEvent) {
            List<Long> arrayList = ((IdListEvent) busEvent).ids;
            if (this.owner.buzzList.removeItemList(arrayList)) {
                NewBuzzPresenter.refreshView(this.owner);
            }
            this.owner.updateNotificationState();
        }
    }
}
