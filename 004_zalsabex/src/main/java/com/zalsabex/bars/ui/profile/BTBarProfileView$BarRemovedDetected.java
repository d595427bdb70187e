/*
 * Reacts to bus events that announce a removed bar; only an IDEvent whose mBarId equals the view's
 * barId counts, and every other event is ignored.
 */
package com.zalsabex.bars.ui.profile;

import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

class BTBarProfileView$BarRemovedDetected extends MainThreadListener {
   final  BTBarProfileView profileView;

    BTBarProfileView$BarRemovedDetected(BTBarProfileView view) {
        this.profileView = view;
    }

    public void onEvent(BusEvent event) {
        if (event instanceof IDEvent) {
            if (((IDEvent) event).mBarId == this.profileView.barId) {
                // mShowView is true only between onShowView and onHideView, so a visible page
                // warns the user with a box while a hidden one closes the activity at once.
                if (this.profileView.mShowView) {
                    (new BTBarDeletedWarningBox(this.profileView.getActivity(), 16, true)).show();
                } else {
                    this.profileView.finishActivity();
                }
            }

        }
    }
}
