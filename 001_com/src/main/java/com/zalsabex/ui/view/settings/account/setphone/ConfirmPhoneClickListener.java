package com.zalsabex.ui.view.settings.account.setphone;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.features.AccountBindingManager;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.ui.base.PopupHelper;

/**
 * Confirms the number shown in the popup: asks the server to bind it (which sends the SMS code)
 * and arms the 15 s no-answer timeout.
 */
final class ConfirmPhoneClickListener implements View.OnClickListener {
    final BTSetPhoneNumberView owner;
    final PopupHelper popup;

    ConfirmPhoneClickListener(BTSetPhoneNumberView owner, PopupHelper popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        popup.dismiss();
        owner._displayOp(ResourceUtil.getString(R.string.label_please_wait), false);
        owner.resendRunnable.enableRunnable();
        LoopScheduler.getInstance().schedule(owner.resendRunnable, 15000);
        // No code yet: the server answers by sending one to the number.
        AccountBindingManager.bindAccount("mobile", owner.bindPhone, null, owner.unbindRequested);
    }
}
