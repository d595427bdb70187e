/*
 * Main-thread listener for unfollow events. For this profile's user id it cancels the pending
 * refresh, hides the overlay before showing the unfollow toast, and refreshes the profile state;
 * other ids are ignored.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.R;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.manager.core.ToastManager;

final class PublicAccountUnfollowListener extends MainThreadListener {
    final BBUserProfileView profileView;

    PublicAccountUnfollowListener(BBUserProfileView view) {
        profileView = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        if (event != null) {
            int userId = (Integer) event.data;
            if (userId == profileView.userId) {
                profileView.cancelRefresh();
                profileView._hideOp();
                ToastManager.showToastRes(R.string.label_public_account_unfollow);
                profileView.updateProfileState();
            }
        }

    }
}
