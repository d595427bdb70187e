/*
 * Drives paging of the relate list: onScroll notes when the last row becomes visible, and
 * onScrollStateChanged starts a load once scrolling goes idle, marking the view as loading first.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import android.widget.AbsListView;

final class RelateScrollListener implements AbsListView.OnScrollListener
{
    final BTBuddyRelateView relateView;
    /**
     * Set by onScroll, consumed and cleared when scrolling stops.
     */
    private boolean pendingLoadMore;

    RelateScrollListener(final BTBuddyRelateView view)
    {
        relateView = view;
        pendingLoadMore = false;
    }

    @Override
    public final void onScrollStateChanged(final AbsListView view, final int scrollState)
    {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && pendingLoadMore)
        {
            pendingLoadMore = false;
            // Only state 0 starts a load; the flag is cleared anyway, so a stop in another state
            // drops it until the last row is seen again.
            if (relateView.loadState == 0)
            {
                relateView.markLoading();
                relateView.loadBuddies();
            }
        }
    }

    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount)
    {
        // remember that the last row came into view; loading starts once scrolling stops
        if (!pendingLoadMore)
        {
            pendingLoadMore = relateView.relateList != null && relateView.loadState != 1 && firstVisibleItem + visibleItemCount == totalItemCount;
        }
    }
}
