package com.zalsabex.android.message;

/**
 * Filters the recent chats of the messages tab by the action bar's search text; cancelling the
 * search clears the filter.
 */
final class SearchQueryListener implements com.veltenex.ui.control.SearchQueryListener {
    private final MessageView view;

    SearchQueryListener(MessageView view) {
        this.view = view;
    }

    @Override
    public final void onQueryTextChange(String newText) {
        MessageModelHolder.getModel().setQuery(newText == null ? "" : newText);
    }

    @Override
    public final void onQueryCancelled() {
        MessageModelHolder.getModel().setQuery("");
    }
}
