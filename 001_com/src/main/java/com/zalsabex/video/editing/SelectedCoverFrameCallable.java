/*
 * Background job that grabs the frame at the selected cover index's timestamp from the metadata
 * retriever and saves it through access$9700 as video_cover.jpg, returning the result of that
 * call. Unlike CoverThumbnailCallable, it does no cache check and records no name in
 * thumbnailPaths.
 */
package com.zalsabex.video.editing;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.Callable;

final class SelectedCoverFrameCallable implements Callable
{
    final BTVideoEditActivity activity;

    SelectedCoverFrameCallable(BTVideoEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final Object call()
    {
        TimelineItem item = (TimelineItem) activity.thumbnailAdapter.items.get(activity.selectedCoverIndex);
        Bitmap bitmap = activity.metadataRetriever.getFrameAtTime(item.timestamp, MediaMetadataRetriever.OPTION_CLOSEST);

        return BTVideoEditActivity.access$9700(activity, bitmap, "video_cover.jpg");
    }
}
