/*
 * Runnable that hands a ThumbnailTask's callback its two results; ThumbnailTask passes the
 * thumbnail name as filePath and the full image's path as cacheKey.
 */
package com.veltenex.manager;

final class ProcessingCompleteNotifier
    implements Runnable
{

    final ThumbnailTask task;
    final String cacheKey;
    final String filePath;

    ProcessingCompleteNotifier(ThumbnailTask thumbnailtask, String s, String s1)
    {
        task = thumbnailtask;
        filePath = s;
        cacheKey = s1;
    }

    public final void run()
    {
        task.callback.onProcessingComplete(filePath, cacheKey);
    }
}
