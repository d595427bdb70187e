package com.veltenex.ui.control.image;

import android.graphics.Bitmap;

/**
 * Where a touch image view's bitmap comes from; loadBitmap runs off the UI thread.
 */
public interface BitmapSource {

    Bitmap loadBitmap();
}
