/*
 * Receives Picasso's result for the cached QR thumbnail. A loaded bitmap is shown directly. A
 * failed load starts QRBitmapGenerator on the background executor and chains ImageSetContinuation
 * on the UI thread to show the generated image.
 */
package com.zalsabex.ui.view.settings.qrcode;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import bolts.Task;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

final class QRBitmapTarget implements Target {

    final BTSettingQRView qrView;
    final String qrCode;

    QRBitmapTarget(final BTSettingQRView qrView, final String qrCode) {
        this.qrView = qrView;
        this.qrCode = qrCode;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        qrView.qrImageView.setImageBitmap(bitmap);
    }

    @Override
    public final void onBitmapFailed(Drawable drawable) {
        Task.call(new QRBitmapGenerator(this), Task.BACKGROUND_EXECUTOR).continueWith(new ImageSetContinuation(this), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onPrepareLoad(Drawable drawable) {
        // No-op
    }
}
