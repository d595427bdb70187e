/*
 * Handles a tap on a whole user row. A user who is live goes straight into the live show, with the
 * uid as singer id, the nickname, the icon URL and an empty cover. Otherwise the profile opens
 * when zalsabexId is positive, and in the remaining case only a log line is written.
 */
package com.zalsabex.liveshow;

import android.content.Context;
import android.view.View;

import com.veltenex.log.Logger;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.ixtefen.android.talktalk.plugin.network.UserProfile;

final class DjItemClickListener implements View.OnClickListener {
    final UserListAdapter adapter;
    final UserProfile user;
    final Context context;

    DjItemClickListener(UserListAdapter userListAdapter, UserProfile userProfile, Context context) {
        this.adapter = userListAdapter;
        this.user = userProfile;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        if (this.user.isLive()) {
            LiveShowNavigator.startLiveShow(String.valueOf(this.user.userInfo.uid), this.user.userInfo.nickName, this.user.userInfo.getIconUrl(), "", this.context);
        } else if (this.user.userInfo.zalsabexId > 0) {
            BTUserInfoActivity.startProfile(this.context, this.user.userInfo.zalsabexId);
        } else {
            Logger.log("not a zalsabex user ,can not jump to profile");
        }
    }
}
