package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.ui.control.KeyboardUtils;

/**
 * Hides the SMS code keyboard, then sets the chat session state to 1.
 */
final class ChangeNumberClickListener implements View.OnClickListener {

    final BTRegistrationSecondStepView stepView;

    ChangeNumberClickListener(BTRegistrationSecondStepView bTRegistrationSecondStepView) {
        this.stepView = bTRegistrationSecondStepView;
    }

    @Override
    public final void onClick(View view) {
        KeyboardUtils.hideSoftInput(this.stepView.smsCodeField);
        BTRegistrationActivity.getLoginMode();
        ChatManagerHolder.getInstance().getSession().setState(Integer.valueOf(1));
    }
}
