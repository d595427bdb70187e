package com.zalsabex.bars.ui.widgets;

import android.graphics.Bitmap;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.veltenex.manager.file.DownloadCallback2;

/**
 * The url's download: its bytes are stored under the save key and shown as the view decodes them;
 * a failure is told to the view.
 */
class BTBarThreadImageManager$ThreadUrlImageLoadingRunnable$ImageDownloadCallback implements DownloadCallback2 {
    final BTBarThreadImageManager$ThreadUrlImageLoadingRunnable runnable;

    BTBarThreadImageManager$ThreadUrlImageLoadingRunnable$ImageDownloadCallback(BTBarThreadImageManager$ThreadUrlImageLoadingRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onFinish(byte[] data, int length) {
        BTBarImageManager.getInstance().saveBarImage(runnable.mImageSaveKey, data, length);
        Bitmap bitmap = runnable.loadBitmapFromDisk();
        runnable.updateUI(bitmap);
    }

    @Override
    public void onError(int code) {
        IBTBarUrlDownloadFailure failure = runnable.mUrlDownloadFailureWeakReference.get();
        if (failure != null) {
            failure.onUrlDownloadFailure();
        }
    }
}
