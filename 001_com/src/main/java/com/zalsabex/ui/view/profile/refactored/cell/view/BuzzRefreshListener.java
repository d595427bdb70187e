/*
 * Bus listener that refreshes the buzz cell only when an event's data, read as a Long, matches the
 * owner's request id.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class BuzzRefreshListener extends MainThreadListener {
    final BBProfileBuzzItemView owner;

    BuzzRefreshListener(BBProfileBuzzItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent event) {
        // A requestId of zero or less means no request is pending, so every event is ignored in
        // that state.
        if (event == null || owner.requestId <= 0) {
            return;
        }

        long requestId = (Long) event.data;
        if (owner.requestId == requestId) {
            owner.scheduleItemListRefresh();
            return;
        }
    }
}
