package com.zalsabex.buzz.ui;

/**
 * Told by a buzz list when the user pulls it down to refresh: reload the list from the start.
 */
public interface BuzzRefreshListener {
    void loadData();
}
