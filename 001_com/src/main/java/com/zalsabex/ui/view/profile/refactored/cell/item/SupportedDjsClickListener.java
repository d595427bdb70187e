/*
 * On every tap, opens the user list titled with the bt_title_supported_djs string for
 * liveShowProfile's user id, taking context and resources from the callback's view at click time.
 * It matches the non-live branch of LiveUserClickListener but never checks live status.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.liveshow.UserListActivity;
import com.ixtefen.android.talktalk.plugin.network.LiveShowUserProfile;

final class SupportedDjsClickListener implements View.OnClickListener {
    final BLiveInfoBindCallback callback;
    final LiveShowUserProfile liveShowProfile;

    SupportedDjsClickListener(BLiveInfoBindCallback bLiveInfoBindCallback, LiveShowUserProfile liveShowUserProfile) {
        callback = bLiveInfoBindCallback;
        liveShowProfile = liveShowUserProfile;
    }

    @Override
    public final void onClick(View view) {
        UserListActivity.start(callback.view.getContext(), liveShowProfile.userProfile.userInfo.uid, callback.view.getResources().getString(R.string.bt_title_supported_djs));
    }
}
