/*
 * Bus listener that starts a call with the footer's user whenever any event arrives, ignoring the
 * event's contents.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class FooterEventListener extends MainThreadListener {
    final BBProfileFooterItemView owner;

    FooterEventListener(BBProfileFooterItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent event) {
        BBProfileFooterItemView.startCall(this.owner, this.owner.userId);
    }
}
