/*
 * Runs on the background executor to turn the image file at a URI's path into two stored blobs:
 * the raw file bytes as the original, and a JPEG thumbnail aimed at 7000 bytes. Results never
 * reach the observer directly. Each outcome, success or one of the failures, is posted through
 * LoopScheduler, and each path posts one callback before it ends.
 */
package com.veltenex.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.veltenex.log.Logger;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.ProcessingError;
import com.veltenex.manager.core.ProcessingObserver;
import com.veltenex.manager.file.FileSystemManager;

import java.io.IOException;

final class FileImageLoadTask implements Runnable
{
    final Uri uri;
    final ProcessingObserver callback;
    final boolean isLocal;

    FileImageLoadTask(Uri uri, ProcessingObserver callback, boolean isLocal)
    {
        this.uri = uri;
        this.callback = callback;
        this.isLocal = isLocal;
    }

    @Override
    public final void run()
    {
        try
        {
            // Content that yields null bytes is reported as BITMAP_NULL.
            byte[] bytes = FileSystemManager.getInstance().readBytes(uri.getPath());
            if (bytes == null)
            {
                LoopScheduler.getInstance().post(new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        callback.onFailed(ProcessingError.BITMAP_NULL);
                    }
                });
                return;
            }

            final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null)
            {
                LoopScheduler.getInstance().post(new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        callback.onFailed(ProcessingError.BITMAP_NULL);
                    }
                });
                return;
            }
            // The original is stored from the undecoded file bytes before the thumbnail is built,
            // so it is already saved even when the thumbnail step fails.
            final String originalKey = StickerFileStore.getInstance().saveBytesToStore(bytes);

            final Bitmap thumbnail = ThumbnailLoader.extractThumbnail(bitmap);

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
                return;
            }

            // The source is recycled only when the thumbnail is a separate object, since recycling
            // a shared bitmap would break the compression below.
            if (thumbnail != bitmap)
            {
                bitmap.recycle();
            }

            final int MAX_SIZE = 7000;

            // Starting at quality 100, compressToSize lowers JPEG quality until the bytes fit
            // within 7000 or quality falls below 10, so the result can still be larger.
            bytes = ThumbnailLoader.compressToSize(thumbnail, MAX_SIZE, 100);

            final String thumbnailKey = StickerFileStore.getInstance().saveBytes(bytes, isLocal);
            thumbnail.recycle();

            LoopScheduler.getInstance().post(new Runnable()
            {
                @Override
                public final void run()
                {
                    callback.onComplete(thumbnailKey, originalKey);
                }
            });
        }
        catch (Exception | OutOfMemoryError e)
        {
            Logger.error(e);

            LoopScheduler.getInstance().post(new Runnable()
            {
                @Override
                public final void run()
                {
                    callback.onFailed(ProcessingError.BITMAP_NULL);
                }
            });
        }
    }
}
