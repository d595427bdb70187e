/*
 * Observer that passes a Boolean to the list view's setHasMore. The list is looked up by
 * R.id.listView through findViewCached, and a null value counts as false.
 */
package com.zalsabex.android.lookaround;

import android.arch.lifecycle.Observer;

import com.zalsabex.R;
import com.zalsabex.video.ListViewWithLoadMore;

final class HasMoreObserver<T>
implements Observer<T> {
    final LookAroundView view;

    @Override
    public final void onChanged(Object object) {
        Boolean hasMore = (Boolean) object;
        ((ListViewWithLoadMore) this.view.findViewCached(R.id.listView)).setHasMore(Boolean.TRUE.equals(hasMore));
    }

    HasMoreObserver(LookAroundView lookAroundView) {
        this.view = lookAroundView;
    }
}
