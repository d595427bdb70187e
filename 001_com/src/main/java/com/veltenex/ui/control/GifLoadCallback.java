/*
 * Receives the result of a GIF load for the image browser view. A decoded drawable is shown as the
 * image; a null one shows image_error as the background instead.
 */
package com.veltenex.ui.control;

import com.zalsabex.resource.DrawableRes;
import pl.droidsonroids.gif.GifDrawable;
import com.veltenex.image.GifLoadListener;

final class GifLoadCallback implements GifLoadListener {
    final BBImageBrowserImageView imageView;

    GifLoadCallback(BBImageBrowserImageView imageView) {
        this.imageView = imageView;
    }

    public final void onGifLoaded(GifDrawable drawable) {
        if (drawable != null) {
            this.imageView.setImageDrawable(drawable);
        } else
            this.imageView.setBackgroundResource(
                    DrawableRes.image_error);
    }
}
