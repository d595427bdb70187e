/*
 * Saves the bitmap the QR image view currently shows through BitmapCache, on the background thread
 * of its task. The drawable must be a BitmapDrawable, and any exception, including
 * PermissionSettingsException, faults the task for PermissionErrorContinuation.
 */
package com.zalsabex.ui.view.settings.qrcode;

import android.graphics.drawable.BitmapDrawable;

import com.veltenex.manager.core.BitmapCache;
import com.veltenex.permission.PermissionSettingsException;

import java.util.concurrent.Callable;

final class SaveBitmapCallable implements Callable<Object> {
    final BTSettingQRView qrView;

    SaveBitmapCallable(final BTSettingQRView qrView) {
        this.qrView = qrView;
    }

    @Override
    public final Object call() throws PermissionSettingsException {
        BitmapCache.init();
        BitmapCache.save(((BitmapDrawable) qrView.qrImageView.getDrawable()).getBitmap());
        return null;
    }
}
