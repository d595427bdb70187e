/*
 * Picasso target for ImagePopup: a loaded bitmap goes into the popup's image view, a failed load
 * shows the generic alert toast, and the placeholder step is ignored. The popup keeps it in a
 * field because Picasso holds targets only weakly.
 */
package com.veltenex.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.zalsabex.resource.StringRes;
import com.veltenex.manager.core.ToastManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

final class ImageLoadCallback implements Target {

    final ImagePopup popup;

    ImageLoadCallback(ImagePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        this.popup.imageView.setImageBitmap(bitmap);
    }

    @Override
    public final void onBitmapFailed(Drawable errorDrawable) {
        ToastManager.showToastRes(StringRes.alert_error);
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
