/*
 * Bus listener that reruns the save of the QR image when a PERMISSION_STORAGE_GRANTED event
 * arrives. It uses the same background call and permission-error handling as the save menu item,
 * and BTSettingQRView registers it while its notifications are installed.
 */
package com.zalsabex.ui.view.settings.qrcode;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

import bolts.Task;

final class StoragePermissionListener extends MainThreadListener {

    final BTSettingQRView qrView;

    StoragePermissionListener(final BTSettingQRView qrView) {
        this.qrView = qrView;
    }

    @Override
    public final void onEvent(final BusEvent event) {
        Task.call(new SaveBitmapCallable(qrView), Task.BACKGROUND_EXECUTOR).continueWith(new PermissionErrorContinuation(qrView), Task.UI_THREAD_EXECUTOR, null);
    }
}
