/*
 * Receives error codes during SMS validation. It hides the busy overlay and cancels the
 * no-response task, then shows a toast chosen by the code.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.Listener;

final class SmsVerificationCallback implements Listener {
    final BTPhoneValidateView owner;

    SmsVerificationCallback(BTPhoneValidateView owner) {
        this.owner = owner;
    }

    public final void fire(Object code) {
        owner._hideOp();
        owner.resendRunnable.cancelRunnable();
        // Code 9 gets the verification-error message; every other code gets the no-response
        // message.
        if (((Integer) code).intValue() == 9) {
            ToastManager.showToastRes(R.string.sms_verification_error);
        } else {
            ToastManager.showToastRes(R.string.server_no_response);
        }
    }
}
