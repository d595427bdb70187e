/*
 * Handles the server's reply to a password change on the main thread. It first closes the owner's
 * progress display. On success it turns password protection on, stores 1 under "pw_change_spot"
 * and finishes the activity; otherwise it shows a toast chosen by the error code.
 */
package com.zalsabex.ui.view.settings.account;

import Auth.S2C.ChangePasswordResult;

import com.zalsabex.R;
import com.zalsabex.features.PasswordManager;
import com.veltenex.data.RequestId;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ChangePasswordCallback extends MainThreadListener{

    final BTLinkPasswordView owner;

    ChangePasswordCallback(BTLinkPasswordView owner) {
        super();
        this.owner = owner;
    }

    public final void onEvent(BusEvent evt){
        if(evt == null) return;

        ChangePasswordResult mpResult = (ChangePasswordResult)evt.data;
        RequestId requestid = new RequestId(mpResult.RequestId.toByteArray());
        // Progress is dismissed before any branch, so every outcome, errors included, clears it.
        owner.dismissProgress();

        // Success needs both a null error code and a request id equal to the one
        // PasswordChangeClickListener stored on the owner; a reply for any other request goes to
        // the error path.
        if(mpResult.ErrorCode==null&&requestid.equals(owner.pendingRequest)){//correct password
            ToastManager.showToastRes(R.string.hud_password_change_success);
            PasswordManager.getInstance().setPasswordEnabled(true);
            PasswordManager.getInstance()._setInt("pw_change_spot", 1);
            owner.finishActivity();
        }else{
            if(mpResult.ErrorCode!=null){
                if (mpResult.ErrorCode == 96) {
                    ToastManager.showToastRes(R.string.alert_change_password_exceed_limit);
                    return;
                }

                if (mpResult.ErrorCode == 3) {
                    ToastManager.showToastRes(R.string.alert_error_incorrect_password);
                    return;
                }
            }
            // Reached for any error code other than 96 or 3, and for a null error code whose
            // request id does not match.
            ToastManager.showToastRes(R.string.server_no_response);
        }
    }
}
