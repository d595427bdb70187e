/*
 * Passes a tap on a ranking row's follow button to the ranking view's follow listener. It sends
 * the row's entry and whether that user is already followed.
 */
package com.zalsabex.liveshow;

import android.view.View;

import com.zalsabex.liveshow.widget.TTFollowButton;
import com.ixtefen.android.talktalk.plugin.network.RankEntry;

final class FollowButtonClickListener implements View.OnClickListener {
    final RankingView view;

    FollowButtonClickListener(RankingView view) {
        this.view = view;
    }

    @Override
    public void onClick(View buttonView) {
        if (view.followListener != null) {
            // The entry was stored as the button's tag when the row was bound.
            final RankEntry item = (RankEntry)buttonView.getTag();
            boolean followState = false;
            if (view.followListener != null) {
                followState = view.followListener.isFollowed(item.uid);
            }
            view.followListener.onFollowClicked(item, followState, (TTFollowButton) buttonView);
        }
    }
}
