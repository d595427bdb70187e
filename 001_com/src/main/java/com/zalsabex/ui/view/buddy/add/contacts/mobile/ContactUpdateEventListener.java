/*
 * Reacts to contact-update bus events on the main thread by posting a RefreshContactsRunnable to
 * LoopScheduler, ignoring null events.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ContactUpdateEventListener extends MainThreadListener {
    final BTBuddyMobileContactView view;
    ContactUpdateEventListener(BTBuddyMobileContactView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent obj) {
        if (obj != null) {
            LoopScheduler.getInstance().post(new RefreshContactsRunnable(this));
        }
    }
}
