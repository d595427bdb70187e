/*
 * Accepts a pending buddy invitation when a notification's Integer data matches this profile's
 * user id. It stores a fresh RequestId in profileView.pendingCallback so a later error reply can
 * be matched to it. It then calls BuddyManager to accept with a source code, arms
 * profileEventHandler on the LoopScheduler and shows a progress overlay.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.R;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.data.RequestId;
import com.veltenex.notify.Listener;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.BuddyManager;

final class AcceptFriendRequestListener implements Listener {
    final BBUserProfileView profileView;

    AcceptFriendRequestListener(BBUserProfileView view) {
        profileView = view;
    }

    @Override
    public final void fire(Object data) {
        if (data != null) {
            int uid = (Integer) data;
            if (uid == profileView.userId) {
                profileView.pendingCallback = new RequestId();
                // The source code is 8 unless the stored buddy info has a source other than -1;
                // for example, a stored source of 3 is sent as 3.
                int src = 8;
                BuddyManager.getInstance();
                BBExtraBuddyInfo buddyInfo = BuddyManager.getBuddyInfo(profileView.userId);
                if (buddyInfo != null && buddyInfo.getSource() != -1) {
                    src = buddyInfo.getSource();
                }

                BuddyManager.getInstance().acceptBuddyInvitation(profileView.userId, true, src, profileView.pendingCallback);
                LoopScheduler.getInstance().schedule(profileView.profileEventHandler, 10000);
                profileView._displayOp(com.veltenex.log.ResourceUtil.getString(R.string.bt_accept_friend_request_dialog), false);
            }
        }
    }
}
