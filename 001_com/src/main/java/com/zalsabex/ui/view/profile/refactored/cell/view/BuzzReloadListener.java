/*
 * Bus listener that schedules a refresh of the buzz cell's item list on every event, without
 * looking at the event's contents.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class BuzzReloadListener extends MainThreadListener {
    final BBProfileBuzzItemView owner;

    BuzzReloadListener(BBProfileBuzzItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent event) {
        owner.scheduleItemListRefresh();
    }
}
