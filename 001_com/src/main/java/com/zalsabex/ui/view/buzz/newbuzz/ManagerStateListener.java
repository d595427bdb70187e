/*
 * When a buddy-list change of type TYPE_DELETED arrives, items of the deleted user ids leave the
 * presenter's list, the view is refreshed and the notification state updated. Other change types
 * do nothing.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.manager.event.BuddyListChange;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ManagerStateListener extends MainThreadListener {
    final NewBuzzPresenter owner;

    ManagerStateListener(NewBuzzPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        if (busEvent.data != null) {
            BuddyListChange managerstatechangedinfo = (BuddyListChange) busEvent.data;
            if (managerstatechangedinfo.type == BuddyListChange.TYPE_DELETED) {
                owner.buzzList.removeItemsByUserIds(managerstatechangedinfo.userIds);
                NewBuzzPresenter.refreshView(owner);
                owner.updateNotificationState();
            }
        }
    }
}
