/*
 * Load task for thread images given by url, stored on disk under the name getUrlImageName derives
 * from the url. load waits out the shared pause lock and returns the disk copy if there is one.
 * Otherwise it hands the url, the key and an ImageDownloadCallback to a_2.a().a and returns null.
 * updateUI wraps the bitmap in a ShowImageRunnable and passes it to k.a().a.
 */
package com.zalsabex.bars.ui.widgets;

import android.graphics.Bitmap;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.veltenex.image.h;
import com.veltenex.loop.k;
import com.veltenex.p.c.a_2;

import java.lang.ref.WeakReference;

class BTBarThreadImageManager$ThreadUrlImageLoadingRunnable extends h {
    final String mImageSaveKey;
    private final String mImageUrl;
    private WeakReference<IBTBarThumbProcess> mIThumbProcessWeakReference;
    WeakReference<BTBarThreadThumbBaseView> mView;
    WeakReference<IBTBarUrlDownloadFailure> mUrlDownloadFailureWeakReference;

    public BTBarThreadImageManager$ThreadUrlImageLoadingRunnable(String imageUrl, BTBarThreadThumbBaseView view, IBTBarThumbProcess iThumbProcess, IBTBarUrlDownloadFailure urlDownloadFailure) {
        this.mImageUrl = imageUrl;
        this.mImageSaveKey = BTBarImageManager.getInstance().getUrlImageName(this.mImageUrl);
        this.mView = new WeakReference<>(view);
        this.mIThumbProcessWeakReference = new WeakReference<>(iThumbProcess);
        this.mUrlDownloadFailureWeakReference = new WeakReference<>(urlDownloadFailure);
    }

    /**
     * The resize strategy is given the save key, not the url; once the strategy has been
     * collected, the plain image under that key is read instead.
     */
    final Bitmap loadBitmapFromDisk() {
        IBTBarThumbProcess process = this.mIThumbProcessWeakReference.get();
        return process == null ? BTBarImageManager.getInstance().getImage(this.mImageSaveKey) : process.loadResizeImageFromDisk(this.mImageSaveKey);
    }

    public Bitmap load() {
        synchronized (BTBarThreadImageManager.getPauseWorkLock()) {
            // As in the other loaders, an interrupt while paused ends the load with null before
            // the disk is touched.
            while (BTBarThreadImageManager.getPauseWork()) {
                try {
                    BTBarThreadImageManager.getPauseWorkLock().wait();
                } catch (InterruptedException e) {
                    return null;
                }
            }
        }
        
        Bitmap diskBitmap = loadBitmapFromDisk();
        if (diskBitmap != null) {
            return diskBitmap;
        }
        
        a_2.a().a(this.mImageUrl, this.mImageSaveKey, new BTBarThreadImageManager$ThreadUrlImageLoadingRunnable$ImageDownloadCallback(this));
        
        return null;
    }

    public void updateUI(Bitmap bitmap) {
        k.a().a(new BTBarThreadImageManager$ThreadUrlImageLoadingRunnable$ShowImageRunnable(this, bitmap));
    }
}
