/*
 * Redraws the profile when a KickOrBanEvent for this view's bar arrives through the activity's
 * kick_or_ban event; events of other types or for other bars are ignored.
 */
package com.zalsabex.bars.ui.profile;

import com.zalsabex.bars.logic.event.KickOrBanEvent;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

class BTBarProfileView$KickOrBanReceived extends MainThreadListener {
   final  BTBarProfileView profileView;

    BTBarProfileView$KickOrBanReceived(BTBarProfileView view) {
        this.profileView = view;
    }

    public void onEvent(BusEvent event) {
        if (event != null && event instanceof KickOrBanEvent && ((KickOrBanEvent) event).barId == this.profileView.barId) {
            this.profileView.updateUI();
        }
    }
}
