package com.ixtefen.android.uikit.image.loader;

import android.graphics.Bitmap;

/**
 * Loads a bitmap; called off the main thread by BaseImageLoadingTask. Null when there is none.
 */
public interface BitmapLoader {

    Bitmap loadBitmap();
}
