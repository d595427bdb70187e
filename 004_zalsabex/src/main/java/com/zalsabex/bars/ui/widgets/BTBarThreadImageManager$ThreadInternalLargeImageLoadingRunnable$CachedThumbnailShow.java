/*
 * UI-side step that shows an already cached thumbnail while the full image is still loading.
 */
package com.zalsabex.bars.ui.widgets;

import android.graphics.Bitmap;

class BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable$CachedThumbnailShow implements Runnable {
    final /* synthetic */ BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable this$0;
    final /* synthetic */ Bitmap val$thumbBitmap;

    BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable$CachedThumbnailShow(BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable runnable, Bitmap bitmap) {
        this.this$0 = runnable;
        this.val$thumbBitmap = bitmap;
    }

    public void run() {
        BTBarThreadThumbBaseView thumbImageView = this.this$0.mImageVieWeakReference.get();
        // Skips the thumbnail if the full image has already loaded, the view was collected, or the
        // view's tag no longer equals the image id, as when the view now shows another image.
        if (!this.this$0.mIsLoaded && thumbImageView != null && this.this$0.mImageIdForDownloadAndSave.equals(thumbImageView.getTag())) {
            thumbImageView.setImageBitmapOnLoad(this.val$thumbBitmap);
        }
    }
}
