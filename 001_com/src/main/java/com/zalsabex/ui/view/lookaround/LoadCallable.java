/*
 * Background work that asks the adapter to build the list widgets for one page from the view's
 * location, returning them as the task result.
 */
package com.zalsabex.ui.view.lookaround;

import java.util.concurrent.Callable;

final class LoadCallable
    implements Callable
{

    final int page;
    final BTLookAroundView view;

    LoadCallable(BTLookAroundView btlookaroundview, int i)
    {
        view = btlookaroundview;
        page = i;
    }

    @Override
    public final Object call()
        throws InterruptedException
    {
        // The location is read when call runs, not when the callable is created.
        return view.adapter.buildWidgets(false, page, view.location);
    }
}
