package com.zalsabex.bars.ui.widgets;

import android.graphics.Bitmap;

/**
 * Shows the loaded image if the view still stands for this url (its tag is the save key).
 */
class BTBarThreadImageManager$ThreadUrlImageLoadingRunnable$ShowImageRunnable implements Runnable {
    final BTBarThreadImageManager$ThreadUrlImageLoadingRunnable runnable;
    final Bitmap bitmap;

    BTBarThreadImageManager$ThreadUrlImageLoadingRunnable$ShowImageRunnable(BTBarThreadImageManager$ThreadUrlImageLoadingRunnable runnable, Bitmap bitmap) {
        this.runnable = runnable;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        BTBarThreadThumbBaseView view = runnable.mView.get();
        if (bitmap != null && view != null && runnable.mImageSaveKey.equals(view.getTag())) {
            view.setImageBitmapOnLoad(bitmap);
        }
    }
}
