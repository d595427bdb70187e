/*
 * A Picasso target that saves a loaded bitmap. BitmapCompressTask writes it as a JPEG to path on a
 * Bolts background thread. ImageSavedNotifier then passes path to listener when the write
 * succeeded.
 */
package com.veltenex.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import bolts.Task;

public final class ImageSaveCallbackTarget implements Target {
    final ImageSaveListener listener;
    final String path;

    ImageSaveCallbackTarget(String path, ImageSaveListener imageSaveListener) {
        this.path = path;
        this.listener = imageSaveListener;
    }

    @Override // com.squareup.picasso.Target
    public final void onPrepareLoad(Drawable drawable) {
    }

    /**
     * Load failures are ignored, so the listener is not called for them.
     */
    @Override // com.squareup.picasso.Target
    public final void onBitmapFailed(Drawable drawable) {
    }

    @Override // com.squareup.picasso.Target
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom picasso) {
        // Unlike ImageSaveTarget, a null bitmap is passed along. The compress task then returns
        // null, and the notifier reports nothing.
        Task.callInBackground(new BitmapCompressTask(this, bitmap)).continueWith(new ImageSavedNotifier(this));
    }
}
