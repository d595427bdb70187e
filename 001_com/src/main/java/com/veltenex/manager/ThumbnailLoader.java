/*
 * Static image helpers. The two load methods hand a file task or a cached-URI task to the
 * background executor, and those tasks call back into extractThumbnail and compressToSize.
 * extractThumbnail classifies a bitmap by aspect ratio and crops it to 160 pixels on the long
 * side, with fixed 270 by 90 shapes for very elongated images. compressToSize lowers JPEG quality
 * until a byte limit is met, and loadCachedThumbnail crops a cached bitmap on request.
 */
package com.veltenex.manager;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.veltenex.log.Logger;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.manager.core.PhotoShape;
import com.veltenex.manager.core.ProcessingObserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ThumbnailLoader
{
    public static void loadFromFile(@NonNull final Uri uri, final boolean isLocal, @NonNull final ProcessingObserver callback)
    {
        BackgroundExecutor.getInstance().execute(new FileImageLoadTask(uri, callback, isLocal));
    }

    public static void loadFromUri(@NonNull final Uri uri, final boolean isLocal, @NonNull final ProcessingObserver callback)
    {
        BackgroundExecutor.getInstance().execute(new UriImageLoadTask(callback, uri, isLocal));
    }

    @Nullable
    public static Bitmap extractThumbnail(@Nullable final Bitmap source)
    {
        Bitmap bitmap = null;

        if (source != null)
        {
            int sourceHeight = source.getHeight();
            int sourceWidth = source.getWidth();

            PhotoShape shape;

            float heightWidthRatio = (float) sourceHeight / (float) sourceWidth;

            // Equal sides are square. A height-to-width ratio above 3.5 is long portrait and above
            // 1 is portrait; otherwise the width-to-height ratio is tested the same way for long
            // landscape and landscape.
            if (sourceWidth == sourceHeight)
            {
                shape = PhotoShape.SQUARE;
            }
            else if (heightWidthRatio > 3.5f)
            {
                shape = PhotoShape.LONG_PORTRAIT;
            }
            else if (heightWidthRatio > 1.0f)
            {
                shape = PhotoShape.PORTRAIT;
            }
            else if ((float) sourceWidth / (float) sourceHeight > 3.5f)
            {
                shape = PhotoShape.LONG_LANDSCAPE;
            }
            else if ((float) sourceWidth / (float) sourceHeight > 1.0f)
            {
                shape = PhotoShape.LANDSCAPE;
            }
            else
            {
                shape = PhotoShape.SQUARE;
            }

            switch (shape)
            {
                case SQUARE:
                {
                    bitmap = ThumbnailUtils.extractThumbnail(source, 160, 160);
                    break;
                }
                case LANDSCAPE:
                {
                    // The width is fixed at 160 and the height keeps the aspect ratio, truncated:
                    // a 1000x400 source has ratio 2.5 and becomes 160x64.
                    int thumbnailHeight = (int) (160 / ((float) sourceWidth / sourceHeight));
                    bitmap = ThumbnailUtils.extractThumbnail(source, 160, thumbnailHeight);
                    break;
                }
                case PORTRAIT:
                {
                    // Mirrors the landscape case: a 400x600 source has height ratio 1.5 and
                    // becomes 106x160 after truncation.
                    int thumbnailWidth = (int) (160 / ((float) sourceHeight / sourceWidth));
                    bitmap = ThumbnailUtils.extractThumbnail(source, thumbnailWidth, 160);
                    break;
                }
                case LONG_LANDSCAPE:
                {
                    bitmap = ThumbnailUtils.extractThumbnail(source, 270, 90);
                    break;
                }
                case LONG_PORTRAIT:
                {
                    // Long portrait images are not cropped with ThumbnailUtils; they are passed to
                    // BitmapCache.transformBitmap at 90x270 with the recycle-input option.
                    bitmap = BitmapCache.getInstance().transformBitmap(source, 90, 270, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                    break;
                }

            }
        }

        return bitmap;
    }

    public static byte[] compressToSize(@NonNull final Bitmap source,
                                        final int maxSize,
                                        int quality)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] bytes = out.toByteArray();
        // Each pass multiplies quality by 0.85 and truncates, so from 100 the steps are 85, 72,
        // 61, 51, 43, 36, 30, 25, 21, 17, 14, 11 and 9. After the pass at 9 the loop stops, so the
        // returned bytes may still exceed maxSize.
        while (bytes.length > maxSize && quality >= 10)
        {
            out.reset();
            double ratio = 0.85;
            source.compress(Bitmap.CompressFormat.JPEG, quality = (int) (quality * ratio), out);
            bytes = out.toByteArray();
        }

        try
        {
            out.close();
        } catch (IOException e)
        {
            Logger.error(e);
        }

        return bytes;
    }

    @Nullable
    public static Bitmap loadCachedThumbnail(@NonNull final String url, final int width, final int height)
    {
        Bitmap bitmap = null;

        // A bitmap is produced only when the file exists and BitmapCache holds it; otherwise null
        // is returned.
        if (StoragePaths.getInstance().fileExists(url))
        {
            Bitmap cachedBitmap = BitmapCache.getInstance().get(url);

            if (cachedBitmap != null)
            {
                bitmap = ThumbnailUtils.extractThumbnail(cachedBitmap, width, height);
            }
        }

        return bitmap;
    }
}
