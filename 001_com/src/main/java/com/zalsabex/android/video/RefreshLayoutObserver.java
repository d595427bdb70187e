/*
 * Stops the pull-to-refresh spinner on the hashtag video list whenever the observed data emits,
 * whatever the value.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;
import android.support.v4.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

final class RefreshLayoutObserver<T>
implements Observer<Object> {

    final HashTagVideoListActivity activity;

    @Override
    public final void onChanged(Object it) {
        SwipeRefreshLayout swipeRefreshLayout = this.activity.refreshLayout;
        // An unassigned refresh layout throws UninitializedPropertyAccessException naming
        // refreshLayout, not a plain NullPointerException.
        if ((swipeRefreshLayout == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    RefreshLayoutObserver(HashTagVideoListActivity hashTagVideoListActivity) {
        this.activity = hashTagVideoListActivity;
    }
}
