/*
 * Runs on the background executor to build a thumbnail and an original from the bitmap that
 * BitmapCache returns for a URI. onStarted is posted first, then either onFailed or onComplete,
 * all through LoopScheduler. Unlike the file task, the original is re-encoded as JPEG at quality
 * 80 with a 5,000,000-byte target. The thumbnail is aimed at 7000 bytes from quality 100 and saved
 * with the isLocal flag.
 */
package com.veltenex.manager;

import android.graphics.Bitmap;
import android.net.Uri;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.manager.core.ProcessingError;
import com.veltenex.manager.core.ProcessingObserver;

final class UriImageLoadTask implements Runnable
{
    final ProcessingObserver callback;
    final Uri uri;
    final boolean isLocal;

    UriImageLoadTask(ProcessingObserver callback, Uri uri, boolean isLocal)
    {
        this.callback = callback;
        this.uri = uri;
        this.isLocal = isLocal;
    }

    @Override
    public final void run()
    {
        LoopScheduler.getInstance().post(new Runnable()
        {
            @Override
            public final void run()
            {
                callback.onStarted();
            }
        });

        // A null bitmap from the cache ends the task with BITMAP_NULL and no other work.
        final Bitmap mBitmap = BitmapCache.getInstance().get(uri);

        if (mBitmap == null)
        {
            LoopScheduler.getInstance().post(new Runnable()
            {
                @Override
                public final void run()
                {
                    callback.onFailed(ProcessingError.BITMAP_NULL);
                }
            });
        }
        else
        {
            final Bitmap thumbnail = ThumbnailLoader.extractThumbnail(mBitmap);

            if (thumbnail == null)
            {
                LoopScheduler.getInstance().post(new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        callback.onFailed(ProcessingError.THUMBNAIL_FAIL);
                    }
                });
            }
            else
            {
                final int THUMBNAIL_MAX_SIZE = 7000;

                byte[] bytes = ThumbnailLoader.compressToSize(thumbnail, THUMBNAIL_MAX_SIZE, 100);
                final String thumbnailKey = StickerFileStore.getInstance().saveBytes(bytes, isLocal);
                // The thumbnail is recycled only when it is a separate object, because mBitmap is
                // still needed for the original below.
                if (thumbnail != mBitmap)
                {
                    thumbnail.recycle();
                }

                final int ORIGINAL_MAX_SIZE = 5000000;

                bytes = ThumbnailLoader.compressToSize(mBitmap, ORIGINAL_MAX_SIZE, 80);
                final String originalKey = StickerFileStore.getInstance().saveBytesToStore(bytes);
                // The source is recycled only after both encodings, since the original's
                // compression is its last use.
                mBitmap.recycle();

                LoopScheduler.getInstance().post(new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        callback.onComplete(thumbnailKey, originalKey);
                    }
                });
            }
        }
    }
}
