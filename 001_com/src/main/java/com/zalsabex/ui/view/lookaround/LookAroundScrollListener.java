/*
 * Triggers paging. While the user scrolls, it notes when the last row comes into view. Once
 * scrolling stops, it marks a request as pending on the view and loads the next page.
 */
package com.zalsabex.ui.view.lookaround;

import android.widget.AbsListView;

final class LookAroundScrollListener implements AbsListView.OnScrollListener {
    final BTLookAroundView view;
    private boolean loadMorePending; //set once the end of the list is reached; more is loaded when scrolling stops

    LookAroundScrollListener(BTLookAroundView v) {
        view = v;
        loadMorePending = false;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && loadMorePending) {
            loadMorePending = false;
            // This is set before loadMore, so onScroll cannot re-arm the flag while the page is
            // loading.
            this.view.requestPending = true;
            this.view.loadMore();
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Arms only when the adapter is non-empty, no refresh is running, no request is pending,
        // and the last row is visible. For example, first item 20 plus 5 visible equals 25 total.
        if(!loadMorePending) loadMorePending = (this.view.adapter != null && this.view.adapter.getCount() > 0 && !this.view.ptrListView.isRefreshing() && !this.view.requestPending && (firstVisibleItem + visibleItemCount == totalItemCount));
    }
}
