/*
 * Looks up the user info for userId when run, not when built, and passes it to the handler's
 * showFriendRequestNotification.
 */
package com.zalsabex.buddy;

import com.veltenex.manager.UserInfoManager;

final class RemoteRequestNotifyTask implements Runnable {
    final RemoteRequestAddBuddyHandler handler;
    final int userId;

    RemoteRequestNotifyTask(RemoteRequestAddBuddyHandler h, int userId) {
        handler = h;
        this.userId = userId;
    }

    @Override
    public final void run() {
        handler.showFriendRequestNotification(UserInfoManager.getInstance().getUserInfo(userId));
    }
}
