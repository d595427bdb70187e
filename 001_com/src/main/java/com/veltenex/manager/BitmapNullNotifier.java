/*
 * Runnable that reports BITMAP_NULL to a ThumbnailTask's callback; ThumbnailTask schedules it when
 * the cache has no bitmap.
 */
package com.veltenex.manager;

import com.veltenex.manager.core.ProcessingError;

final class BitmapNullNotifier
    implements Runnable
{

    final ThumbnailTask task;

    BitmapNullNotifier(ThumbnailTask thumbnailtask)
    {
        task = thumbnailtask;
    }

    public final void run()
    {
        task.callback.onProcessingFailed(ProcessingError.BITMAP_NULL);
    }
}
