package com.zalsabex.android.message;

import com.veltenex.ui.control.ActionBarListener;

/**
 * Search mode of the messages tab's action bar. Filtering follows the query alone (see
 * SearchQueryListener), so entering or leaving search mode changes nothing here.
 */
final class SearchModeListener implements ActionBarListener {
    static final SearchModeListener INSTANCE = new SearchModeListener();

    private SearchModeListener() {
    }

    @Override
    public final void onSearchModeChange(int switchMode) {
    }
}
