/*
 * A Picasso Target whose three callbacks do nothing. AvatarCache.preload uses it so that an image
 * request runs while the bitmap, the failure and the placeholder are all ignored.
 */
package com.veltenex.manager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

final class EmptyImageTarget implements Target {
    final AvatarCache cache;

    EmptyImageTarget(AvatarCache cache) {
        this.cache = cache;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
