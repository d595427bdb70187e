/*
 * Two-step load for the image browser: the first bitmap is shown once it arrives, then imageUrl,
 * resolved through AppConfig, is loaded into the touch image view.
 */
package com.veltenex.ui.control;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;

final class ImageBrowserLoadCallback implements com.squareup.picasso.Target {
    final BBImageBrowserImageView imageView;

    ImageBrowserLoadCallback(BBImageBrowserImageView imageView) {
        this.imageView = imageView;
    }

    public final void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
        this.imageView.setImageBitmap(bitmap);
        AppContext.getPicasso()
                .load(AppConfig.resolveUri(this.imageView.imageUrl))
                .into(this.imageView.mTouchImageView);
    }

    /**
     * A failed first load still starts the imageUrl load, so the touch view gets its image either
     * way.
     */
    public final void onBitmapFailed(Drawable errorDrawable) {
        AppContext.getPicasso()
                .load(AppConfig.resolveUri(this.imageView.imageUrl))
                .into(this.imageView.mTouchImageView);
    }

    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
