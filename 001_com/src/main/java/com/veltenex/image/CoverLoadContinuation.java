/*
 * Puts the bitmap from a finished task into the popup's image view; ImagePopup.loadCover runs it
 * on the UI thread after DefaultCoverTask.
 */
package com.veltenex.image;

import android.graphics.Bitmap;

import bolts.Continuation;
import bolts.Task;

final class CoverLoadContinuation implements Continuation {

    final ImagePopup popup;

    CoverLoadContinuation(ImagePopup popup) {
        this.popup = popup;
    }

    @Override
    public final Object then(Task task) {
        this.popup.imageView.setImageBitmap((Bitmap) task.getResult());
        return null;
    }
}
