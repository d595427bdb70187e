package com.ixtefen.android.talktalk.widget;

import android.util.Pair;
import android.view.View;

import com.ixtefen.android.talktalk.protocol.FollowStatus;

/**
 * Posted 1200 ms after follow info arrives: once the follow animation has played, a followed
 * singer's follow button goes away, as onSingerChanged shows it for a followed singer.
 */
final class FollowStatusUpdateTask implements Runnable {
    final TTMobileStream stream;
    final Pair<FollowStatus, Integer> info;

    FollowStatusUpdateTask(TTMobileStream stream, Pair<FollowStatus, Integer> info) {
        this.stream = stream;
        this.info = info;
    }

    @Override
    public final void run() {
        // A later answer may have changed the status meanwhile; only the current one counts.
        if (info.first == FollowStatus.FS_FOLLOW && stream.followStatus == FollowStatus.FS_FOLLOW) {
            stream.followButton.setVisibility(View.GONE);
        }
    }
}
