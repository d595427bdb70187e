/*
 * Image load task that looks for a thread image under its cache key, then as a resized copy on
 * disk, and only then by a blocking download. Every path first waits on the shared pause lock. A
 * bitmap found on disk or decoded after download is saved again under the cache key when that key
 * differs from the image id, so later lookups hit at the first step.
 */
package com.zalsabex.bars.ui.widgets;

import android.graphics.Bitmap;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.veltenex.image.ImageLoadTask;
import com.veltenex.manager.file.FileTransferManager;

import java.lang.ref.WeakReference;

public class BTBarThreadImageManager$ThreadInternalImageLoadingRunnable extends ImageLoadTask {
    private final String mCacheKey;
    private final String mImageIdForDownloadAndSave;
    /**
     * Held weakly so a pending task does not keep its owner reachable; once it is cleared,
     * getBitmapFromDisk falls back to the raw image id.
     */
    private WeakReference<IBTBarThumbProcess> mThumbProcess;

    public BTBarThreadImageManager$ThreadInternalImageLoadingRunnable(String imageIdForDownloadAndSave, String cacheKey, IBTBarThumbProcess thumbProcess) {
        this.mImageIdForDownloadAndSave = imageIdForDownloadAndSave;
        this.mCacheKey = cacheKey;
        this.mThumbProcess = new WeakReference<>(thumbProcess);
    }

    private Bitmap getBitmapFromDisk() {
        IBTBarThumbProcess thumbProcess = this.mThumbProcess.get();
        return thumbProcess != null ? thumbProcess.loadResizeImageFromDisk(this.mImageIdForDownloadAndSave) : BTBarImageManager.getInstance().getImage(this.mImageIdForDownloadAndSave);
    }

    public Bitmap load() {
        Bitmap resizeResult;
        synchronized (BTBarThreadImageManager.getPauseWorkLock()) {
            // The loop rechecks the flag after each wake-up; an interrupt abandons the load with
            // null, and the lock is released before any disk or network work.
            while (BTBarThreadImageManager.getPauseWork()) {
                try {
                    BTBarThreadImageManager.getPauseWorkLock().wait();
                } catch (InterruptedException e) {
                    return null;
                }
            }
        }
        resizeResult = BTBarImageManager.getInstance().getImage(this.mCacheKey);
        if (resizeResult == null) {
            resizeResult = getBitmapFromDisk();
            if (resizeResult != null && !this.mCacheKey.equals(this.mImageIdForDownloadAndSave)) {
                BTBarImageManager.getInstance().saveBarImage(this.mCacheKey, resizeResult);
            }
        }
        if (resizeResult != null) {
            return resizeResult;
        }
        // Reached only when neither the cache key nor the disk copy gave a bitmap; if the download
        // returns no bytes, the load ends with null.
        byte[] imageBytes = FileTransferManager.getInstance().downloadSync(this.mImageIdForDownloadAndSave, 2);
        if (imageBytes == null) {
            return null;
        }
        BTBarImageManager.getInstance().saveBarImage(this.mImageIdForDownloadAndSave, imageBytes, imageBytes.length);
        resizeResult = getBitmapFromDisk();
        if (resizeResult == null || this.mCacheKey.equals(this.mImageIdForDownloadAndSave)) {
            return resizeResult;
        }
        BTBarImageManager.getInstance().saveBarImage(this.mCacheKey, resizeResult);
        return resizeResult;
    }
}
