/*
 * Contract the ranking rows use to report follow taps and to ask whether a user is followed.
 */
package com.zalsabex.liveshow;

import com.zalsabex.liveshow.widget.TTFollowButton;
import com.ixtefen.android.talktalk.plugin.network.RankEntry;

interface FollowListener {
    public void onFollowClicked(RankEntry item, boolean follow, TTFollowButton button);

    public boolean isFollowed(String uid);
}
