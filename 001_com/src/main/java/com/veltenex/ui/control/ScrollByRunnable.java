/*
 * Runnable that calls smoothScrollBy on a BBHorizontalScrollListView with the distance fixed at
 * construction and 0 as the second argument.
 */
package com.veltenex.ui.control;

final class ScrollByRunnable
        implements Runnable
{
    final int distance;
    final BBHorizontalScrollListView listView;

    ScrollByRunnable(BBHorizontalScrollListView paramBBHorizontalScrollListView, int paramInt)
    {
        this.listView = paramBBHorizontalScrollListView;
        this.distance = paramInt;
    }

    public final void run()
    {
        this.listView.smoothScrollBy(this.distance, 0);
    }
}
