package com.veltenex.image;

import android.graphics.Bitmap;

/**
 * Loads the bitmap of a BBLocalImageView2 off the main thread. load may return null and hand the
 * bitmap to the view itself later (setImageBitmapOnLoad), e.g. after a download.
 */
public abstract class ImageLoadingRunnable {

    public abstract Bitmap load();
}
