/*
 * Handles a tap on a listed user. A live profile opens its live show through LiveShowNavigator,
 * and any other profile opens the user list titled with the bt_title_supported_djs string. Context
 * and resources come from the callback's view at click time.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.liveshow.LiveShowNavigator;
import com.zalsabex.liveshow.UserListActivity;
import com.ixtefen.android.talktalk.plugin.network.LiveShowUserProfile;
import com.ixtefen.android.talktalk.plugin.network.UserProfile;

final class LiveUserClickListener implements View.OnClickListener {
    final BLiveInfoBindCallback callback;
    final UserProfile profile;
    final LiveShowUserProfile liveShowProfile;

    LiveUserClickListener(BLiveInfoBindCallback bLiveInfoBindCallback, UserProfile profile, LiveShowUserProfile liveShowUserProfile) {
        callback = bLiveInfoBindCallback;
        this.profile = profile;
        liveShowProfile = liveShowUserProfile;
    }

    @Override
    public final void onClick(View view) {
        if (profile.isLive()) {
            LiveShowNavigator.startLiveShow(String.valueOf(profile.userInfo.uid), profile.userInfo.name, profile.userInfo.getIconUrl(), "", callback.view.getContext());
        } else {
            // The list is keyed by liveShowProfile's own user id, not by the tapped profile, so
            // every non-live tap opens the same list.
            UserListActivity.start(callback.view.getContext(), liveShowProfile.userProfile.userInfo.uid, callback.view.getResources().getString(R.string.bt_title_supported_djs));
        }
    }
}
