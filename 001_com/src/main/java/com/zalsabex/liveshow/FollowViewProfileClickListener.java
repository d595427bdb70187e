/*
 * Opens the profile of the singer shown in a DJFollowView. Nothing happens when the info has no
 * singer, and LiveShowNavigator.openUserInfo shows a toast instead when the singer's id is not
 * positive.
 */
package com.zalsabex.liveshow;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.network.SingerFollowInfo;

final class FollowViewProfileClickListener implements View.OnClickListener {
    final DJFollowView followView;
    final SingerFollowInfo info;

    FollowViewProfileClickListener(DJFollowView dJFollowView, SingerFollowInfo singerFollowInfo) {
        this.followView = dJFollowView;
        this.info = singerFollowInfo;
    }

    @Override
    public final void onClick(View view) {
        if (this.info.singer != null) {
            LiveShowNavigator.openUserInfo(this.followView.getContext(), this.info.singer.zalsabexId);
        }
    }
}
