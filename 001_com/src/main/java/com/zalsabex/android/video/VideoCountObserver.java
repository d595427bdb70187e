/*
 * Writes a hashtag's video count and view count as plain decimal text into two labels on the event
 * screen each time hashtag info arrives.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;

import com.zalsabex.R;
import com.zalsabex.video.HashtagInfo;
import com.ixtefen.android.widget.BTextView;

import kotlin.jvm.internal.Intrinsics;

final class VideoCountObserver<T>
implements Observer<HashtagInfo> {

    final HashTagEventActivity activity;

    @Override
    public final void onChanged(HashtagInfo it) {
        // Only null info is skipped, since boxing the int count never gives null; a count of 0 is
        // still shown as "0".
        if ((it != null ? Integer.valueOf(it.getVideoCount()) : null) != null) {
            BTextView videoCount = (BTextView) this.activity.findCachedView(R.id.videoCount);
            Intrinsics.checkExpressionValueIsNotNull(videoCount, "videoCount");
            videoCount.setText((CharSequence) String.valueOf(it.getVideoCount()));
            BTextView viewCount = (BTextView) this.activity.findCachedView(R.id.viewCount);
            Intrinsics.checkExpressionValueIsNotNull(viewCount, "viewCount");
            viewCount.setText((CharSequence) String.valueOf(it.getViewCount()));
        }
    }

    VideoCountObserver(HashTagEventActivity activity) {
        this.activity = activity;
    }
}
