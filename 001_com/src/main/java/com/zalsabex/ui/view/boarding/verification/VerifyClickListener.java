package com.zalsabex.ui.view.boarding.verification;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.account.AccountSession;
import com.zalsabex.features.AccountBindingManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.util.ResUtil;

/**
 * Verify button of the second provider's verification: binds that provider's account of the
 * shown name with its stored credential, forcing the link as the Facebook verification does,
 * under the wait overlay. The outcome comes as the activity's auth events.
 */
final class VerifyClickListener implements View.OnClickListener {

    final BTRegistrationVerifyGarenaView view;

    VerifyClickListener(BTRegistrationVerifyGarenaView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (!AccountBindingManager.bindAccount("garena", view.userName, AccountSession.getCredential(), true)) {
            ToastManager.showToastRes(R.string.text_please_check_network_connection);
            return;
        }
        view._displayOp(ResUtil.getString(R.string.label_please_wait), false);
    }
}
