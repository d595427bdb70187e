/*
 * Image load task for large thread images that shows a thumbnail while the full image downloads.
 * After waiting out the shared pause lock it tries the cache key, then the resized disk copy. On a
 * miss it starts the thumbnail, either from cache through LoopScheduler or by a background
 * download and a UI-thread continuation, and meanwhile downloads the full image synchronously.
 * mIsLoaded is shared with those thumbnail steps, so a thumbnail that arrives after the full image
 * is not shown over it.
 */
package com.zalsabex.bars.ui.widgets;

import bolts.Task;

import android.graphics.Bitmap;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.image.ImageLoadTask;
import com.veltenex.manager.file.FileTransferManager;

import java.lang.ref.WeakReference;

public class BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable extends ImageLoadTask {
    private final String mCacheKey;
    /**
     * Package-visible so the thumbnail helper classes can read them; the view and the process are
     * held weakly so the task does not keep them reachable.
     */
    WeakReference<BTBarThreadThumbBaseView> mImageVieWeakReference;
    boolean mIsLoaded;
    final String mImageIdForDownloadAndSave;
    private WeakReference<IBTBarThumbProcess> mThumbProcess;

    public BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable(String imageIdForDownloadAndSave, String cacheKey, IBTBarThumbProcess thumbProcess, BTBarThreadThumbBaseView thumbBaseView) {
        this.mImageIdForDownloadAndSave = imageIdForDownloadAndSave;
        this.mCacheKey = cacheKey;
        this.mThumbProcess = new WeakReference<>(thumbProcess);
        this.mImageVieWeakReference = new WeakReference<>(thumbBaseView);
        this.mIsLoaded = false;
    }

    private Bitmap getBitmapFromDisk() {
        IBTBarThumbProcess thumbProcess = this.mThumbProcess.get();
        return thumbProcess != null ? thumbProcess.loadResizeImageFromDisk(this.mImageIdForDownloadAndSave) : BTBarImageManager.getInstance().getImage(this.mImageIdForDownloadAndSave);
    }

    public Bitmap load() {
        Bitmap resizeResult;
        // An interrupt while paused returns null and leaves mIsLoaded false.
        synchronized (BTBarThreadImageManager.getPauseWorkLock()) {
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
            if (resizeResult != null && !this.mCacheKey.equals(this.mImageIdForDownloadAndSave)) {//Cache the resized bitmap under its own key
                BTBarImageManager.getInstance().saveBarImage(this.mCacheKey, resizeResult);
            }
        }

        if (resizeResult != null) {
            this.mIsLoaded = true;
            return resizeResult;
        }

        // The thumbnail is requested only on this path, when no full bitmap was found locally; its
        // display runs on other threads while this method goes on to the blocking download.
        String thumbId = BTBarImageManager.getInstance().getThumbId(this.mImageIdForDownloadAndSave);
        Bitmap thumbBitmap = BTBarImageManager.getInstance().getImage(thumbId);
        if (thumbBitmap == null) {//Load thumb from remote
            Task.callInBackground(new BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable$ThumbnailDownload(this, thumbId)).continueWithTask(new BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable$ThumbnailShow(this), Task.UI_THREAD_EXECUTOR);
        } else {//Load thumb from local
            LoopScheduler.getInstance().post(new BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable$CachedThumbnailShow(this, thumbBitmap));
        }

        byte[] imageBytes = FileTransferManager.getInstance().downloadSync(this.mImageIdForDownloadAndSave, 1);
        if (imageBytes == null) {//Could not download image from remote
            return null;
        }
        BTBarImageManager.getInstance().saveBarImage(this.mImageIdForDownloadAndSave, imageBytes, imageBytes.length);
        resizeResult = getBitmapFromDisk();
        // Set only when the downloaded image decodes, so after a failed decode a late thumbnail
        // can still appear.
        this.mIsLoaded = resizeResult != null;
        if (resizeResult == null || this.mCacheKey.equals(this.mImageIdForDownloadAndSave)) {
            return resizeResult;
        }
        
        BTBarImageManager.getInstance().saveBarImage(this.mCacheKey, resizeResult);
        return resizeResult;
    }
}
