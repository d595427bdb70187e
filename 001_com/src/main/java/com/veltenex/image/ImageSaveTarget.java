/*
 * A Picasso target that saves a loaded bitmap to the device. On load it runs BitmapSaveTask in the
 * background, which writes the JPEG to path and inserts it into the media store using the owner,
 * source, file name and media type held here. SaveImageResultHandler then logs a fault or shows a
 * toast.
 */
package com.veltenex.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import bolts.Task;

public final class ImageSaveTarget implements Target {
    /**
     * Destination file path, converted to a String when the save task opens the file.
     */
    final StringBuilder path;
    final String ownerId;
    final String sourceId;
    final String fileName;
    final int mediaType;

    ImageSaveTarget(StringBuilder path, String ownerId, String sourceId, String fileName, int mediaType) {
        this.path = path;
        this.ownerId = ownerId;
        this.sourceId = sourceId;
        this.fileName = fileName;
        this.mediaType = mediaType;
    }

    @Override // com.squareup.picasso.Target
    public final void onPrepareLoad(Drawable drawable) {
    }

    /**
     * A failed load is dropped silently: no task, log or toast.
     */
    @Override // com.squareup.picasso.Target
    public final void onBitmapFailed(Drawable drawable) {
    }

    @Override // com.squareup.picasso.Target
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom picasso) {
        // A null bitmap starts no task, so no toast is shown either.
        if (bitmap != null) {
            Task.callInBackground(new BitmapSaveTask(this, bitmap)).continueWith(SaveImageResultHandler.INSTANCE);
        }
    }
}
