/*
 * Scrolls the hashtag video list to a requested position, given as an index paired with a video
 * id, but only when the adapter still holds that video at that index.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;


import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class ScrollToVideoObserver<T>
implements Observer<Pair<Integer, String>> {

    final HashTagVideoListActivity activity;

    @Override
    public final void onChanged(Pair<Integer, String> it) {
        if ((it != null)) {
            int n;
            if (it.getFirst().intValue() < 0) {
                n = 1;
            } else {
                n = 0;
            }
            // All three checks must pass. For example, (2, id) scrolls only if the adapter has at
            // least three items and item 2 has that vid; a negative, out-of-range or mismatched
            // index is ignored.
            if (n == 0 && it.getFirst().intValue() < HashTagVideoListActivity.getAdapter(this.activity).getItems().size() && Intrinsics.areEqual((Object) (HashTagVideoListActivity.getAdapter(this.activity).getItems().get(it.getFirst().intValue()).getVid()), (Object) it.getSecond())) {
                this.activity.getVideoList().scrollToPosition(it.getFirst().intValue());
            }
            return;
        }
        return;
    }

    ScrollToVideoObserver(HashTagVideoListActivity hashTagVideoListActivity) {
        this.activity = hashTagVideoListActivity;
    }
}
