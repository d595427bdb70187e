/*
 * Runnable that reports THUMBNAIL_FAIL to a ThumbnailTask's callback; scheduled when no thumbnail
 * could be made.
 */
package com.veltenex.manager;

import com.veltenex.manager.core.ProcessingError;

final class ThumbnailFailNotifier
    implements Runnable
{

    final ThumbnailTask task;

    ThumbnailFailNotifier(ThumbnailTask thumbnailtask)
    {
        task = thumbnailtask;
    }

    public final void run()
    {
        task.callback.onProcessingFailed(ProcessingError.THUMBNAIL_FAIL);
    }
}
