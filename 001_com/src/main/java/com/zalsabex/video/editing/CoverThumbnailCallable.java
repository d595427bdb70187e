/*
 * Background job that yields a cover thumbnail file for one timeline index. A file named in
 * thumbnailPaths that is still present in the external cache directory is returned as is.
 * Otherwise the frame at the item's timestamp is pulled from the activity's metadata retriever,
 * saved through access$9700, and its file name recorded for the next call.
 */
package com.zalsabex.video.editing;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.Callable;

final class CoverThumbnailCallable implements Callable
{
    final BTVideoEditActivity activity;
    final int index;

    CoverThumbnailCallable(BTVideoEditActivity activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object call()
    {
        // If we already have its thumbnail, just return
        if (!TextUtils.isEmpty(activity.thumbnailPaths[index]))
        {
            // thumbnailPaths holds bare file names, resolved against the external cache directory.
            // A recorded name whose file has disappeared falls through to regeneration.
            File path = new File(activity.getExternalCacheDir(), activity.thumbnailPaths[index]);
            if (path.exists())
            {
                return path;
            }
        }

        TimelineItem item = (TimelineItem) activity.thumbnailAdapter.items.get(index);
        // OPTION_CLOSEST asks for the frame nearest the timestamp rather than the nearest sync
        // frame; the retriever takes the time in microseconds.
        Bitmap bitmap = activity.metadataRetriever.getFrameAtTime(item.timestamp, MediaMetadataRetriever.OPTION_CLOSEST);
        // Locale.ENGLISH keeps the digits ASCII, so index 3 yields video_cover_3.jpg.
        String filename = String.format(Locale.ENGLISH, "video_cover_%d.jpg", index);
        File result = BTVideoEditActivity.access$9700(activity, bitmap, filename);
        // Only a successful save records the name. A failed index may return null now and is
        // regenerated on the next request.
        if (result != null)
        {
            activity.thumbnailPaths[index] = filename;
        }
        return result;
    }
}
