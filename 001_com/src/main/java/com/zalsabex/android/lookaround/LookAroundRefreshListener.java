/*
 * Swipe-to-refresh handler that gets the view's model and asks it to check permissions and load
 * again.
 */
package com.zalsabex.android.lookaround;

import android.support.v4.widget.SwipeRefreshLayout;

final class LookAroundRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final LookAroundView view;

    @Override
    public final void onRefresh() {
        LookAroundView.getModel(view).checkPermissionsAndLoad();
    }

    LookAroundRefreshListener(LookAroundView view) {
        this.view = view;
    }

}
