/*
 * Ends the swipe-to-refresh spinner of MyVideosActivity on every change of the observed value. The
 * value itself is never read, so any emission, null included, stops the indicator.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;
import android.support.v4.widget.SwipeRefreshLayout;

import com.zalsabex.ResourceIds;

final class SwipeRefreshObserver<T> implements Observer<Object> {
    final MyVideosActivity activity;

    @Override
    public final void onChanged(Object value) {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.activity.findCachedView(ResourceIds.swipeRefresh);
        swipeRefreshLayout.setRefreshing(false);
    }

    SwipeRefreshObserver(MyVideosActivity myVideosActivity) {
        this.activity = myVideosActivity;
    }
}
