/*
 * On a follow event for this profile's user id, runs on the main thread to cancel the pending
 * refresh, show the followed toast, hide the wait overlay and refresh the profile state. Events
 * for other ids are ignored.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.R;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.manager.core.ToastManager;

final class PublicAccountFollowListener extends MainThreadListener {
    final BBUserProfileView profileView;

    PublicAccountFollowListener(BBUserProfileView view) {
        profileView = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        if (event != null) {
            int userId = (Integer) event.data;
            if (userId == profileView.userId) {
                profileView.cancelRefresh();
                ToastManager.showToastRes(R.string.label_public_account_followed);
                profileView._hideOp();
                profileView.updateProfileState();
            }
        }

    }
}
