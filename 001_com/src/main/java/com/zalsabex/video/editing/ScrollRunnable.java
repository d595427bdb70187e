package com.zalsabex.video.editing;

import android.view.View;

/**
 * Scrolls the thumbnail list horizontally toward the clicked thumbnail's offset, which is its
 * position times coverPreviewWidth.
 */
final class ScrollRunnable implements Runnable
{
    final ScrollOnClickListener outer;
    final View view;

    ScrollRunnable(ScrollOnClickListener outer, View view)
    {
        this.outer = outer;
        this.view = view;
    }

    @Override
    public final void run()
    {
        // Views without an Integer tag are ignored.
        if (view.getTag() instanceof Integer)
        {
            int position = (Integer) view.getTag();
            // For example, tag 4, width 120 and scrollY 300 scroll by 480 - 300 = 180 px to the
            // right; a negative result scrolls left.
            int scrollDelta = position * outer.activity.coverPreviewWidth - outer.activity.scrollY;
            outer.activity.thumbnailList.smoothScrollBy(scrollDelta, 0);
        }
    }
}
