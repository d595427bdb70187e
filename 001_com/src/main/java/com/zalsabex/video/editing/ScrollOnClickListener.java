/*
 * Click handler for timeline thumbnails. It ignores clicks while the progress indicator is visible
 * and otherwise posts a ScrollRunnable for the clicked view to the thumbnail list.
 */
package com.zalsabex.video.editing;

import android.view.View;

final class ScrollOnClickListener implements View.OnClickListener
{
    final BTVideoEditActivity activity;

    ScrollOnClickListener(BTVideoEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        if (activity.progressIndicator.getVisibility() == View.VISIBLE)
        {
            return;
        }
        // Posting lets the scroll run after pending layout work on the list.
        activity.thumbnailList.post(new ScrollRunnable(this, view));
    }
}
