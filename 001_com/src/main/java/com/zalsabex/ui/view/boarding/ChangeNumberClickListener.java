/*
 * Lets the user go back and change the phone number: it hides the keyboard from the SMS code
 * field, then fires the login profile event with the value 1.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.manager.events.LoginEventManager;
import com.veltenex.ui.control.KeyboardUtils;

final class ChangeNumberClickListener implements View.OnClickListener {

    final BTRegistrationSecondStepView stepView;

    ChangeNumberClickListener(BTRegistrationSecondStepView bTRegistrationSecondStepView) {
        this.stepView = bTRegistrationSecondStepView;
    }

    @Override
    public final void onClick(View view) {
        KeyboardUtils.hideSoftInput(this.stepView.smsCodeField);
        BTRegistrationActivity.getLoginMode();
        LoginEventManager.getInstance().getProfileEvent().fire(Integer.valueOf(1));
    }
}
