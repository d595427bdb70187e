/*
 * Reacts to the authenticated event during quick login. The event's data must be a non-null
 * Integer user id. The listener opens that user's database, swaps the progress overlay for one
 * with empty text, then loads the profile in the background and hands the result to
 * QuickLoginResultCallback on the UI thread.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.orm.main.UserDatabase;

import bolts.Task;

final class QuickLoginAuthListener extends MainThreadListener {
    final BTQuickLoginActivity activity;

    QuickLoginAuthListener(BTQuickLoginActivity activity) {
        this.activity = activity;
    }

    public final void onEvent(BusEvent event) {
        if (event != null) {
            Integer result = (Integer) event.data;
            activity._hideOp();
            UserDatabase.getInstance().openForUser(result.intValue());
            activity._displayOp("", false);
            Task.callInBackground(new FacebookProfileTask(this, result)).continueWith(new QuickLoginResultCallback(this), Task.UI_THREAD_EXECUTOR, null);
        }
    }
}
