package com.zalsabex.ui.view.settings.account.setphone;

import android.app.Activity;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.Listener;

/**
 * Hears the answer to the bind request on the chat event bus (an Integer result code, as
 * BTPhoneValidateView's SmsVerificationCallback reads it). 0: the code was sent, so the code-entry
 * step replaces this view; 9: the SMS could not be sent; any other code: the number belongs to
 * another account, which the user may remove and rebind.
 */
final class AccountBindResponseListener implements Listener {
    final BTSetPhoneNumberView owner;

    AccountBindResponseListener(BTSetPhoneNumberView owner) {
        this.owner = owner;
    }

    @Override
    public final void fire(Object data) {
        owner._hideOp();
        owner.resendRunnable.cancelRunnable();
        int code = ((Integer) data).intValue();
        if (code == 0) {
            Activity activity = owner.getActivity();
            BTPhoneValidateView validateView = new BTPhoneValidateView(activity, owner.bindPhone, owner.unbindRequested);
            owner.onHideView();
            activity.setContentView(validateView);
            validateView.onShowView();
        } else if (code == 9) {
            ToastManager.showToastRes(R.string.sms_verification_error);
        } else {
            owner.showRemoveAccountPopup();
        }
    }
}
