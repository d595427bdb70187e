/*
 * Handles the profile result from QuickLoginAuthListener on the UI thread. The progress overlay is
 * hidden first in every case. An error is logged and shows an unknown-status toast, and a null
 * result asks the user to check the network. Only a real result stores its user id in the
 * activity's targetUserId.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;
import com.veltenex.data.RegistrationInfo;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.log.Logger;

import bolts.Continuation;
import bolts.Task;

final class QuickLoginResultCallback implements Continuation<RegistrationInfo, Object> {
    final QuickLoginAuthListener authListener;

    QuickLoginResultCallback(QuickLoginAuthListener listener) {
        this.authListener = listener;
    }

    public final Object then(Task<RegistrationInfo> callback) {
        authListener.activity._hideOp();
        if (callback.getError() != null) {
            Logger.exception(callback.getError());
            ToastManager.showToastRes(R.string.label_unknown_status);
        } else if (callback.getResult() == null) {
            ToastManager.showToastRes(R.string.text_please_check_network_connection);
        } else {
            authListener.activity.targetUserId = callback.getResult().getUserId();
        }

        return null;
    }
}
