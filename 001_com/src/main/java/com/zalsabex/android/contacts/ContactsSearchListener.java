/*
 * Search box listener that debounces typing. Each change stores the text and reschedules
 * SearchRunnable on the action bar, and that runnable later hands the latest text to the view
 * model.
 */
package com.zalsabex.android.contacts;

import com.zalsabex.ResourceIds;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.ui.control.SearchQueryListener;

public final class ContactsSearchListener implements SearchQueryListener {

    final ContactsActivity activity;

    private String query;

    /**
     * A single runnable instance is reused so that removeCallbacks can find and cancel the pending
     * search.
     */
    private Runnable searchRunnable;

    ContactsSearchListener(ContactsActivity activity) {
        this.activity = activity;
        this.query = "";
        this.searchRunnable = new SearchRunnable(this);
    }

    public final String getQuery() {
        return this.query;
    }

    @Override
    public void onQueryTextChange(String newQuery) {
        // For example, three letters typed 200 ms apart cancel two pending runs and produce one
        // search, 600 ms after the last letter.
        this.query = newQuery;
        // debounce: only search once typing pauses
        ((BBActionBar) this.activity.getCachedView(ResourceIds.bbActionBar)).removeCallbacks(this.searchRunnable);
        ((BBActionBar) this.activity.getCachedView(ResourceIds.bbActionBar)).postDelayed(this.searchRunnable, 600);
    }

    @Override
    public void onQueryCancelled() {
        ContactViewModel viewModel = ContactsActivity.getViewModel(this.activity);
        if (viewModel != null) {
            viewModel.setQuery("");
        }
    }
}
