/*
 * Reacts to a login bus event by hiding the activity's displayed op, if any, and then starting the
 * contact import.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class LoginEventHandler extends MainThreadListener {
    final BTQuickLoginActivity activity;

    LoginEventHandler(BTQuickLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(BusEvent event) {
        // The hide happens only when an op is showing; importContacts runs in either case.
        if (activity._isOpDisplayed()) {
            activity._hideOp();
        }
        activity.importContacts();
    }
}
