/*
 * Runs on LoopDispatcher after a sticker download. It writes the raw bytes to the sticker path
 * every time, and when a package is attached it also builds a PNG thumbnail and advances the
 * package's progress. Any failure, including an out-of-memory error, removes the package from
 * StickerManager's pending list.
 */
package com.veltenex.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.veltenex.log.BytesFormatter;
import com.veltenex.log.Logger;
import com.veltenex.manager.core.BitmapCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class StickerThumbnailTask implements Runnable {

    final String stickerName;
    final byte[] imageData;
    final PackageDownloadTask packageHolder;

    StickerThumbnailTask(String stickerName, byte[] imageData, PackageDownloadTask packageHolder) {
        this.stickerName = stickerName;
        this.imageData = imageData;
        this.packageHolder = packageHolder;
    }

    @Override
    public final void run() {
        try {
            final String name = BytesFormatter.toFileName(this.stickerName);
            final String path = StoragePaths.getInstance().getStickerPath(name);
            // A null imageData throws here and lands in the generic catch, which drops the
            // package.
            BitmapCache.getInstance().writeFile(path, this.imageData, this.imageData.length);
            PackageDownloadTask pending = this.packageHolder;
            if (pending != null) {
                Bitmap decoded = BitmapFactory.decodeByteArray(this.imageData, 0, this.imageData.length);
                BitmapCache.getInstance();
                Bitmap bitmap = BitmapCache.scaleBitmap(decoded, 150, 150);
                // The scaled copy replaces the decoded bitmap, so the original is freed unless
                // scaleBitmap returned the same object.
                if (bitmap != decoded && !decoded.isRecycled()) {
                    decoded.recycle();
                }

                // crop the thumbnail to at most a 2:1 aspect ratio
                float ratio = (float)bitmap.getWidth() / (float)bitmap.getHeight();
                // A 600x200 bitmap (ratio 3) is cut to its centre 400x200, starting at x = (600 -
                // 400) * 0.5 = 100.
                if (ratio > 2) {
                    // too wide
                    Bitmap bitmap2 = Bitmap.createBitmap(bitmap, (int)((float) (bitmap.getWidth() - bitmap.getHeight() * 2) * 0.5f), 0, (int)((float)bitmap.getHeight() * 2f), bitmap.getHeight());
                    // The old bitmap is freed and replaced only when createBitmap returned a new
                    // object.
                    if (bitmap2 != null && bitmap2 != bitmap) {
                        bitmap.recycle();
                        bitmap = bitmap2;
                    }
                } else if (ratio < 0.5f) {
                    // A 100x300 bitmap (ratio 0.33) keeps its centre 100x200, starting at y = (300
                    // - 200) * 0.5 = 50.
                    Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, (int)((float) (bitmap.getHeight() - bitmap.getWidth() * 2) * 0.5f), bitmap.getWidth(), (int)((float)bitmap.getWidth() * 2f));
                    if (bitmap2 != null && bitmap2 != bitmap) {
                        bitmap.recycle();
                        bitmap = bitmap2;
                    }
                }

                // The thumbnail name is derived from the sticker name plus "_thumb" and stored
                // under the separate thumbnail path.
                final String fileName = BytesFormatter.toFileName(this.stickerName + "_thumb");
                final String thumbPath = StoragePaths.getInstance().getStickerThumbPath(fileName);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                final byte[] byteArray = baos.toByteArray();
                baos.close();
                BitmapCache.getInstance().writeFile(thumbPath, byteArray, byteArray.length);
                bitmap.recycle();
                // Runs only after the thumbnail is written; an exception drops the package from
                // the pending list instead, as a failed download does.
                this.packageHolder.increment();
                this.packageHolder.dispatchResult();
            }
        } catch (IOException e) {
            Logger.error(e);
            removePending();
        } catch (OutOfMemoryError e) {
            Logger.error("out of memory when generate sticker");
            removePending();
        } catch (Exception e) {
            Logger.error(e);
            removePending();
        }
    }

    /**
     * Does nothing for single-sticker tasks, which have no package to drop.
     */
    private void removePending() {
        if (this.packageHolder != null) {
            StickerManager.removePendingPackage(StickerManager.getInstance(), this.packageHolder);
        }
    }
}
