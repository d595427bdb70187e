package com.veltenex.ui.control;

import android.net.Uri;

import com.veltenex.ui.base.ResultCallback;

import bolts.Task;

/**
 * Receives the picked image (a uri string, from the camera or the album) for the editable
 * avatar: it is stored as the avatar off the UI thread, then shown.
 */
final class AvatarPickCallback implements ResultCallback {

    final BBAvatarEditControl control;

    AvatarPickCallback(BBAvatarEditControl control) {
        this.control = control;
    }

    @Override
    public final void run(int requestCode, Object data) {
        if (data instanceof String) {
            Uri uri = Uri.parse((String) data);
            Task.callInBackground(new AvatarUploadTask(control, uri))
                    .continueWith(new AvatarUriCallback(control, uri), Task.UI_THREAD_EXECUTOR);
        }
    }
}
