/*
 * Runs on the UI thread after QRBitmapGenerator finishes and puts the generated bitmap into the
 * view's image; a faulted task or a null result leaves the image unchanged.
 */
package com.zalsabex.ui.view.settings.qrcode;

import android.graphics.Bitmap;

import bolts.Continuation;
import bolts.Task;

final class ImageSetContinuation implements Continuation<Bitmap, Object> {

    final QRBitmapTarget target;

    ImageSetContinuation(QRBitmapTarget target) {
        this.target = target;
    }

    @Override
    public final Object then(Task<Bitmap> task) {
        if (task.isCompleted() && task.getResult() != null) {
            target.qrView.qrImageView.setImageBitmap(task.getResult());
        }
        return null;
    }
}
