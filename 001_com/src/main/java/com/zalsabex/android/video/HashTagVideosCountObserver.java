/*
 * Shows a hashtag's video and view counts on the hashtag videos screen each time new hashtag info
 * arrives.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;

import com.zalsabex.video.HashtagInfo;

final class HashTagVideosCountObserver<T>
implements Observer<HashtagInfo> {

    final HashTagVideosActivity activity;

    @Override
    public final void onChanged(HashtagInfo it) {
        // Boxing an int never yields null, so this only tests that info arrived; null info leaves
        // the stats untouched.
        if ((it != null ? Integer.valueOf(it.getVideoCount()) : null) != null) {
            HashTagVideosActivity.access$showHashTagStats(this.activity, it.getVideoCount(), it.getViewCount());
        }
    }

    HashTagVideosCountObserver(HashTagVideosActivity activity) {
        this.activity = activity;
    }
}
