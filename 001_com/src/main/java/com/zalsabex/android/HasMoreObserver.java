/*
 * A LiveData observer that passes each Boolean follow state to the list's setHasMore, switching
 * its load-more behaviour on or off.
 */
package com.zalsabex.android;

import android.arch.lifecycle.Observer;

import com.zalsabex.ResourceIds;
import com.zalsabex.video.ListViewWithLoadMore;

final class HasMoreObserver<T> implements Observer {
    final FollowListActivity activity;

    @Override
    public void onChanged(Object t) {
        Boolean newState = (Boolean) t;
        ((ListViewWithLoadMore) this.activity.findCachedView(ResourceIds.btFollowingList)).setHasMore(newState);
    }

    HasMoreObserver(FollowListActivity activity) {
        this.activity = activity;
    }
}
