/*
 * Used for the avatar in each UserListAdapter row; unlike a tap elsewhere on the row, it never
 * starts a live show. Only a positive zalsabexId leads anywhere, and zero or a negative id just
 * writes a log line.
 */
package com.zalsabex.liveshow;

import android.content.Context;
import android.view.View;

import com.veltenex.log.Logger;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.ixtefen.android.talktalk.plugin.network.UserProfile;

/**
 * Opens the Zalsabex profile when the avatar is tapped.
 */
final class DjAvatarClickListener implements View.OnClickListener {
    final UserListAdapter adapter;
    final UserProfile user;
    final Context context;

    DjAvatarClickListener(UserListAdapter userListAdapter, UserProfile userProfile, Context context) {
        this.adapter = userListAdapter;
        this.user = userProfile;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        if (this.user.userInfo.zalsabexId > 0) {
            BTUserInfoActivity.startProfile(this.context, this.user.userInfo.zalsabexId);
        } else {
            Logger.log("not a zalsabex user ,can not jump to profile");
        }
    }
}
