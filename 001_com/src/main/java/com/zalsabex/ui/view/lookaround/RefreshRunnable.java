/*
 * Ends the pull-to-refresh indicator on the view's list when run, leaving the list data untouched.
 */
package com.zalsabex.ui.view.lookaround;

final class RefreshRunnable
    implements Runnable
{

    final BTLookAroundView view;

    RefreshRunnable(BTLookAroundView btlookaroundview)
    {
        view = btlookaroundview;
    }

    @Override
    public final void run()
    {
        view.ptrListView.onRefreshComplete();
    }
}
