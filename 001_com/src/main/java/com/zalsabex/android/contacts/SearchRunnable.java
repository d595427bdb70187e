/*
 * Delayed task posted by ContactsSearchListener that applies the listener's latest query to the
 * view model.
 */
package com.zalsabex.android.contacts;

final class SearchRunnable implements Runnable {
    final ContactsSearchListener searchListener;

    SearchRunnable(ContactsSearchListener contactsSearchListener) {
        this.searchListener = contactsSearchListener;
    }

    @Override
    public final void run() {
        // The query is read when the task runs, not when it is posted, so only the last typed text
        // is searched. A missing view model skips the search.
        ContactViewModel viewModel = ContactsActivity.getViewModel(this.searchListener.activity);
        if (viewModel != null) {
            viewModel.setQuery(this.searchListener.getQuery());
        }
    }
}
