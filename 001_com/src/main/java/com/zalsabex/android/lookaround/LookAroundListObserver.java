/*
 * Observer that copies each non-empty item list into the view's adapter and stops the
 * swipe-refresh spinner.
 */
package com.zalsabex.android.lookaround;

import android.arch.lifecycle.Observer;
import android.support.v4.widget.SwipeRefreshLayout;

import com.zalsabex.R;

import java.util.ArrayList;

final class LookAroundListObserver<T> implements Observer<T> {

    final LookAroundView view;

    @Override
    public final void onChanged(T t) {
        ArrayList<LookAroundItem> list = (ArrayList) t;
        // A null or empty list leaves the adapter's current items untouched; only the spinner is
        // stopped.
        if (list != null && !list.isEmpty()) {
            view.getAdapter().setItems(list);
        }

        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) view.findViewCached(R.id.swipeRefresh);
        swipeRefresh.setRefreshing(false);
    }

    LookAroundListObserver(LookAroundView view) {
        this.view = view;
    }

}
