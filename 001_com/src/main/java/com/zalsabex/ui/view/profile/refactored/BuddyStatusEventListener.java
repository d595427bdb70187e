/*
 * Reacts on the main thread to buddy-list changes. The overlay is hidden for every non-null event.
 * When the change lists this profile's user, the profile state is refreshed and the pending
 * profileEventHandler timeout is cancelled.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.event.BuddyListChange;

final class BuddyStatusEventListener extends MainThreadListener {
    final BBUserProfileView profileView;

    BuddyStatusEventListener(BBUserProfileView view) {
        profileView = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        if (event != null) {
            profileView._hideOp();
            BuddyListChange data = (BuddyListChange) event.data;
            if (data.userIds.contains(profileView.userId)) {
                int status = data.type;
                if (status == BuddyListChange.TYPE_DELETED) {
                    profileView.updateProfileState();
                }

                // Only an addition also sets likeState to 1 and refreshes the like display; every
                // listed change type still cancels the timeout.
                if (status == BuddyListChange.TYPE_ADDED) {
                    profileView.updateProfileState();
                    profileView.likeState = 1;
                    profileView.updateLikeState();
                }

                LoopScheduler.getInstance().cancel(profileView.profileEventHandler);
            }
        }

    }
}
