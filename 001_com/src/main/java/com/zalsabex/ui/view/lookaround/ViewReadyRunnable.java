/*
 * Starts the nearby users request, then sets the view's showCacheHint flag.
 */
package com.zalsabex.ui.view.lookaround;

final class ViewReadyRunnable
    implements Runnable
{

    final BTLookAroundView view;

    ViewReadyRunnable(BTLookAroundView btlookaroundview)
    {
        view = btlookaroundview;
    }

    @Override
    public final void run()
    {
        view.requestNearbyUsers();
        view.showCacheHint = true;
    }
}
