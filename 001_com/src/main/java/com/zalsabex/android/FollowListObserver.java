/*
 * A LiveData observer that hands each new item list to the adapter and then stops the
 * pull-to-refresh spinner.
 */
package com.zalsabex.android;

import android.arch.lifecycle.Observer;
import android.support.v4.widget.SwipeRefreshLayout;

import com.zalsabex.ResourceIds;

import java.util.ArrayList;
import java.util.List;

final class FollowListObserver<T> implements Observer {
    final FollowListActivity activity;
    final FollowListActivity.FollowListAdapter adapter;

    @Override
    public void onChanged(Object t) {
        ArrayList list = (ArrayList) t;
        // Because setItems skips empty lists, an empty update leaves the rows unchanged but still
        // ends the refresh below.
        this.adapter.setItems((List) list);
        ((SwipeRefreshLayout) this.activity.findCachedView(ResourceIds.pullToRefresh)).setRefreshing(false);
    }

    FollowListObserver(FollowListActivity activity, FollowListActivity.FollowListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
}
