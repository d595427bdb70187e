package com.veltenex.ui.control;

/**
 * Told by BBSearchView when the query text changes and when the search is cancelled.
 */
public interface SearchQueryListener {
    void onQueryTextChange(String newText);

    void onQueryCancelled();
}
