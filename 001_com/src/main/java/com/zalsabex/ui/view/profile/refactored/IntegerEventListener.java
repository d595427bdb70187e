/*
 * Main-thread bus listener that reads the event data as an Integer user id and compares it with
 * this profile's id; neither outcome leads to any action.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class IntegerEventListener extends MainThreadListener {
    final BBUserProfileView profileView;

    IntegerEventListener(BBUserProfileView view) {
        profileView = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        if (event != null) {
            int userId = (Integer) event.data;
            if (userId == profileView.userId) {
                // nothing is updated for this event
            }
        }

    }
}
