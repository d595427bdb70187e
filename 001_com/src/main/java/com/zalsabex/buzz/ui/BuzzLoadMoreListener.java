package com.zalsabex.buzz.ui;

/**
 * Told by a buzz list when the user scrolls to its end: load the next page.
 */
public interface BuzzLoadMoreListener {
    void onLoadMore();
}
