/*
 * Passes a has-more flag to both the list adapter and the video list view, so the two agree on
 * whether more items exist.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

final class HasMoreObserver<T>
implements Observer<Boolean> {

    final HashTagVideoListActivity activity;

    @Override
    public final void onChanged(Boolean b) {
        // A null flag throws NullPointerException rather than being treated as false.
        if (b == null) {
            Intrinsics.throwNpe();
        }
        HashTagVideoListActivity.getAdapter(this.activity).setHasMore(b.booleanValue());
        this.activity.getVideoList().setHasMore(b);
    }

    HasMoreObserver(HashTagVideoListActivity hashTagVideoListActivity) {
        this.activity = hashTagVideoListActivity;
    }
}
