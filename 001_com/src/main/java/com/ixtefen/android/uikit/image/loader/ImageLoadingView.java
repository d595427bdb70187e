package com.ixtefen.android.uikit.image.loader;

import android.graphics.Bitmap;

/**
 * A view that shows an image once it is loaded.
 */
public interface ImageLoadingView {

    void showImage(Bitmap bitmap);

    /** Loading is over, with or without an image. */
    void finishLoading();
}
