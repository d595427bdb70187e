/*
 * Loads more rows into the chat list and decides from how many arrived whether more data remains.
 * It then restores the scroll position and hides the loading view.
 */
package com.veltenex.ui.control;

import android.view.View;

final class RefreshRunnable implements Runnable {
    final BBRefreshableChatListView listView;

    RefreshRunnable(BBRefreshableChatListView view) {
        listView = view;
    }

    @Override
    public final void run() {
        int countBefore = listView.getCount();
        boolean loaded = listView.dataLoader.loadMore();
        int countAfter = listView.getCount();
        if (loaded) {
            // A result of 20 rows growing to 27 adds 7, which is below 10, so noMoreData is true
            // after a successful load.
            listView.noMoreData = countAfter - countBefore < 10;
        } else {
            listView.noMoreData = countAfter - countBefore < 14;
        }
        // Positions at the number of added rows plus two (7 added gives position 9), using the
        // list's top offset.
        listView.setSelectionFromTop(countAfter - countBefore + 2, listView.topOffset);
        listView.loadingView.setVisibility(View.GONE);
        listView.dataLoader.onLoadFinished(listView.noMoreData);
        listView.refreshing = true;
    }
}
