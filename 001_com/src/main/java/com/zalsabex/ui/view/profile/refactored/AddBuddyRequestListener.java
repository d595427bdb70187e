/*
 * Reacts to an add-buddy notification whose data is a Pair of a user id and a reason text. When
 * the id matches this profile, AddBuddyRequestTask runs on a background thread and
 * AddBuddyResultCallback handles its Boolean result on the UI thread.
 */
package com.zalsabex.ui.view.profile.refactored;

import android.util.Pair;

import com.veltenex.notify.Listener;

final class AddBuddyRequestListener implements Listener {
    final BBUserProfileView profileView;

    AddBuddyRequestListener(BBUserProfileView view) {
        profileView = view;
    }

    @Override
    public final void fire(Object data) {
        if (data != null) {
            Pair event = (Pair) data;
            int uid = (Integer) event.first;
            if (uid == profileView.userId) {
                bolts.Task.callInBackground(new AddBuddyRequestTask(this, uid, event)).continueWith(new AddBuddyResultCallback(this, uid), bolts.Task.UI_THREAD_EXECUTOR, null);
            }
        }
    }
}
