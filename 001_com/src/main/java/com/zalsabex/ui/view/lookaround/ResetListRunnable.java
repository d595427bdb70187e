package com.zalsabex.ui.view.lookaround;

//completes the refresh and scrolls back to the top
final class ResetListRunnable implements Runnable {
    final BTLookAroundView view;

    ResetListRunnable(BTLookAroundView v) {
        view = v;
    }

    @Override
    public final void run() {
        // Ends the pull-to-refresh spinner first, then jumps the list back to its first row.
        view.ptrListView.onRefreshComplete();
        view.listView.setSelection(0);
    }
}
