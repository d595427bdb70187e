package com.zalsabex.liveshow.widget;

import android.view.View;

import com.zalsabex.liveshow.BackgroundExecutor;

import bolts.Task;

// Follows or unfollows the shown user; the current singer goes through the chat room manager,
// anyone else through a server request whose result reloads the profile
final class FollowClickListener implements View.OnClickListener {
    final UserProfilePopup popup;

    FollowClickListener(UserProfilePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        // Chooses the path by comparing the shown userId with the room's singer; isFollowing
        // decides the direction on both paths.
        if (popup.chatRoomManager.getSinger().userId == popup.userId) {
            if (popup.isFollowing) {
                popup.chatRoomManager.unfollowSinger();
            } else {
                popup.chatRoomManager.followSinger();
            }
        } else {
            // The request runs on BackgroundExecutor; the result continuation runs on Task.b_3 and
            // reloads the profile.
            Task.call(new FollowRequestCallable(this), BackgroundExecutor.executor)
                    .continueWith(new FollowResultContinuation(this), Task.UI_THREAD_EXECUTOR);
        }
    }
}
