/*
 * Handles the continue tap on the SMS code screen. It hides the keyboard and checks the entered
 * code against a seven-digit pattern. It then arms the no-response task, shows a wait overlay and
 * asks AccountBindingManager to bind the mobile number with that code.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.features.AccountBindingManager;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.control.KeyboardUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ContinueButtonClickListener implements View.OnClickListener {
    final BTPhoneValidateView owner;

    ContinueButtonClickListener(BTPhoneValidateView owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        KeyboardUtils.hideSoftInput(owner.codeField);
        Pattern pattern = Pattern.compile("^[0-9]{7}");
        Matcher matcher = pattern.matcher(owner.codeField.getText().toString());
        if (matcher.matches()) {
            ToastManager.showToast(ResourceUtil.getString(R.string.label_invalid_verification_code_format));
            return;
        }
        // enableRunnable re-arms a task that an earlier answer may have cancelled. It fires after
        // 15000 ms unless a bind or SMS answer cancels it first.
        owner.resendRunnable.enableRunnable();
        LoopScheduler.getInstance().schedule(owner.resendRunnable, 15000);
        // The overlay is shown only after the timeout is scheduled, so every path that hides it
        // has a task to cancel.
        owner._displayOp(ResourceUtil.getString(R.string.label_please_wait), false);
        AccountBindingManager.getInstance().bindAccount("mobile", owner.phoneNumber, owner.codeField.getText().toString(), owner.forceRebind.booleanValue());
    }
}
