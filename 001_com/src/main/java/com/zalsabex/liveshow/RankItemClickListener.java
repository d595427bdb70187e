/*
 * Handles a tap on a ranking row. An online DJ on a page that is not a top ranking opens their
 * live show; every other case opens the user's profile by buid.
 */
package com.zalsabex.liveshow;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.network.RankEntry;
import com.ixtefen.android.talktalk.plugin.util.AvatarUrlBuilder;

final class RankItemClickListener implements View.OnClickListener {
    final RankingView view;

    RankItemClickListener(RankingView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clickedView) {
        // The entry was set as the row's tag during binding.
        final RankEntry radio = (RankEntry) clickedView.getTag();
        if (!view.isTopRanking && radio.djOnline) {
            // The uid is parsed as a long to build the avatar URL.
            LiveShowNavigator.startLiveShow(radio.uid, radio.nickname, AvatarUrlBuilder.build(radio.icon, Long.valueOf(radio.uid)), AvatarUrlBuilder.build(radio.icon, Long.valueOf(radio.uid)),
                    clickedView.getContext());
            return;
        }
        LiveShowNavigator.openUserInfo(view.getContext(), radio.buid);
    }
}
