/*
 * Handles the outcome of a save attempt on the UI thread. It acts only on a fault caused by
 * PermissionSettingsException, which it logs before asking for the storage permissions from the
 * view's activity; other errors and successes are ignored. A later PERMISSION_STORAGE_GRANTED bus
 * event makes StoragePermissionListener repeat the save.
 */
package com.zalsabex.ui.view.settings.qrcode;

import android.app.Activity;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;
import com.veltenex.permission.PermissionSettingsException;
import com.veltenex.permission.PermissionUtil;

final class PermissionErrorContinuation implements Continuation<Object, Object> {
    final BTSettingQRView qrView;

    PermissionErrorContinuation(final BTSettingQRView qrView) {
        this.qrView = qrView;
    }

    @Override
    public final Object then(Task<Object> task) {
        if (task.isFaulted()) {
            if (task.getError() instanceof PermissionSettingsException) {
                Logger.log(task.getError());
                Activity activity = qrView.getActivity();
                String storageHint = PermissionUtil.storageHint;
                PermissionUtil.requestPermissions(activity, PermissionUtil.storagePermissions);
            }
        }
        return null;
    }
}
