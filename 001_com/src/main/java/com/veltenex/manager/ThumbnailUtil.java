/*
 * Schedules thumbnail work on BackgroundExecutor and holds the sizing and encoding helpers used by
 * that work. scheduleThumbnail submits a ThumbnailTask3, which reports back to the callback
 * through LoopScheduler. createThumbnail classifies a bitmap by aspect ratio and picks target
 * dimensions, and compressBitmap forwards to BitmapCache.encodeBitmap. saveBitmap and saveBitmapAs
 * are synchronized on the class, so they never run at the same time.
 */
package com.veltenex.manager;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.manager.core.PhotoShape;
import com.veltenex.manager.core.ProcessingCallback;

public final class ThumbnailUtil {

    public static void scheduleThumbnail(@NonNull Uri path,
                                         @NonNull ProcessingCallback callback) {
        BackgroundExecutor.getInstance().submit(new
                ThumbnailTask3(path, callback));
    }

    /**
     * Submits a ThumbnailTask rather than a ThumbnailTask3, with the same callback.
     */
    public static void scheduleCompress(@NonNull Uri path,
                                        @NonNull ProcessingCallback callback) {
        BackgroundExecutor.getInstance().submit(new
                ThumbnailTask(path, callback));
    }

    /**
     * Example: "abc" gives "abc_tn", and null gives just "_tn".
     */
    public static String getThumbnailName(String key) {
        return key == null ? "_tn" : (key + "_tn");
    }

    @NonNull
    public synchronized static String saveBitmap(Bitmap bitmap) {
        byte[] bytes = compressBitmap(bitmap, 5000 * 1000, 80);
        return FileStore.getInstance().saveBytes(bytes);
    }

    @NonNull
    public synchronized static String saveBitmapAs(Bitmap bitmap, String key) {
        byte[] bytes = compressBitmap(bitmap, 7 * 1000, 100);
        FileStore.getInstance().saveFileWithLength(key, bytes, bytes.length);
        return key;
    }

    @Nullable
    public static Bitmap createThumbnail(@Nullable Bitmap bitmap) {
        Bitmap thumb;

        if (bitmap != null) {
            PhotoShape shape;

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            if (width != height) {
                // Height over width is checked first, and width over height only when that ratio
                // is at most 1. Example: 400x1600 gives 4.0, so LONG_PORTRAIT; 1000x600 gives 0.6,
                // then 1.67, so LANDSCAPE.
                float ratio = (float) height / width;
                if (ratio > 3.5F) {
                    shape = PhotoShape.LONG_PORTRAIT;
                } else if (ratio > 1.0f) {
                    shape = PhotoShape.PORTRAIT;
                } else {
                    ratio = (float) width / height;
                    if (ratio > 3.5f) {
                        shape = PhotoShape.LONG_LANDSCAPE;
                    } else if (ratio > 1.0f) {
                        shape = PhotoShape.LANDSCAPE;
                    } else {
                        shape = PhotoShape.SQUARE;
                    }
                }
            } else {
                shape = PhotoShape.SQUARE;
            }

            switch (shape) {
                case SQUARE:
                    // extractThumbnail scales and center-crops to an exact 150x150.
                    thumb = ThumbnailUtils.extractThumbnail(bitmap, 150, 150);
                    break;
                case PORTRAIT:
                    // Height is fixed at 150 and width keeps the ratio. Example: 600x900 gives 150
                    // / 1.5 = 100, so 100x150.
                    height = 150;
                    width = (int) (height / ((float) bitmap.getHeight() /
                            bitmap.getWidth()));
                    thumb = ThumbnailUtils.extractThumbnail(bitmap, width, height);
                    break;
                case LANDSCAPE:
                    // Width is fixed at 150. Example: 900x600 gives 150 / 1.5 = 100, so 150x100.
                    width = 150;
                    height = (int) (width / ((float) bitmap.getWidth() /
                            bitmap.getHeight()));
                    thumb = ThumbnailUtils.extractThumbnail(bitmap, width, height);
                    break;
                case LONG_PORTRAIT:
                    // Very tall images go to BitmapCache.processBitmap with 80, 240 and 2 instead
                    // of ThumbnailUtils.
                    thumb = BitmapCache.getInstance().processBitmap(bitmap,
                            80, 240, 2);
                    break;
                case LONG_LANDSCAPE:
                    // Every very wide image gets a fixed 210x70 (3:1) target, so wider sources are
                    // center-cropped.
                    thumb = ThumbnailUtils.extractThumbnail(bitmap, 210, 70);
                    break;
                default:
                    thumb = null;
                    break;
            }
        } else {
            thumb = null;
        }
        return thumb;
    }

    /**
     * Adds fixed arguments 0.85F and 10; the parameter named kb receives 5000 * 1000 or 7 * 1000
     * from callers here.
     */
    static byte[] compressBitmap(@NonNull Bitmap bitmap, int kb, int quality) {
        return BitmapCache.getInstance().encodeBitmap(bitmap, kb, quality,
                0.85F, 10);
    }
}
