/*
 * Continuation that puts a downloaded thumbnail on the view once the background download finishes.
 */
package com.zalsabex.bars.ui.widgets;

import bolts.Continuation;
import bolts.Task;

import android.graphics.Bitmap;

class BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable$ThumbnailShow implements Continuation<Bitmap, Task<Void>> {
    final /* synthetic */ BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable this$0;

    BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable$ThumbnailShow(BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable runnable) {
        this.this$0 = runnable;
    }

    public Task<Void> then(Task<Bitmap> thumbBitmap) throws Exception {
        // A faulted or unfinished task, or a full image that has already loaded, leaves the view
        // untouched; the bitmap must also be non-null, and the view still alive with its tag equal
        // to the image id.
        if (thumbBitmap.isCompleted() && !thumbBitmap.isFaulted() && !this.this$0.mIsLoaded) {
            Bitmap bitmap = thumbBitmap.getResult();
            BTBarThreadThumbBaseView thumbImageView = this.this$0.mImageVieWeakReference.get();
            if (!(bitmap == null || thumbImageView == null || !this.this$0.mImageIdForDownloadAndSave.equals(thumbImageView.getTag()))) {
                thumbImageView.setImageBitmapOnLoad(bitmap);
            }
        }
        return null;
    }
}
