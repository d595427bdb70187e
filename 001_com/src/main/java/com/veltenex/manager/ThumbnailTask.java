/*
 * Runnable that turns a cached bitmap into a saved full image plus a small thumbnail file, then
 * reports the outcome to its callback through a notifier scheduled on LoopScheduler rather than
 * calling it directly.
 */
package com.veltenex.manager;

import android.graphics.Bitmap;
import android.net.Uri;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.manager.core.ProcessingCallback;

final class ThumbnailTask
    implements Runnable
{

    final Uri uri;
    final ProcessingCallback callback;

    ThumbnailTask(Uri uri1, ProcessingCallback processingcallback)
    {
        uri = uri1;
        callback = processingcallback;
    }

    public final void run()
    {
        Bitmap bitmap = BitmapCache.getInstance().get(uri);
        // A missing cache entry ends the job with BITMAP_NULL, and a null thumbnail ends it with
        // THUMBNAIL_FAIL.
        if (bitmap == null)
        {
            LoopScheduler.getInstance().schedule(new BitmapNullNotifier(this));
        } else
        {
            Bitmap bitmap1 = ThumbnailUtil.createThumbnail(bitmap);
            if (bitmap1 == null)
            {
                LoopScheduler.getInstance().schedule(new ThumbnailFailNotifier(this));
            } else
            {
                byte abyte0[] = ThumbnailUtil.compressBitmap(bitmap, 5000000, 80);
                String s = FileStore.getInstance().saveBytes(abyte0);
                // createThumbnail may return the source itself; the source is recycled only when
                // it is a different object, and only after its own compression, because bitmap1 is
                // still compressed below.
                if (bitmap1 != bitmap)
                {
                    bitmap.recycle();
                }
                byte abyte1[] = ThumbnailUtil.compressBitmap(bitmap1, 7000, 100);
                String s1 = ThumbnailUtil.getThumbnailName(s);
                FileStore.getInstance().saveFileWithLength(s1, abyte1, abyte1.length);
                bitmap1.recycle();
                // The thumbnail name goes first and the full image's path second.
                LoopScheduler.getInstance().schedule(new ProcessingCompleteNotifier(this, s1, s));
            }
        }
    }
}
