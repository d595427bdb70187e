package com.ixtefen.android.uikit.image.loading;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * A view an ImageLoadingTask fills: a loading indicator, a preview image (thumbnail) and the full
 * image once it is there.
 */
public interface ImageLoadingView {

    void showLoading();

    void hideLoading();

    void setImageBitmap(Bitmap bitmap);

    void setImageDrawable(Drawable drawable);

    void setFullImage(Bitmap bitmap);

    void setFullImage(Drawable drawable);
}
