/*
 * Click handler that asks the second registration step to resend the verification SMS by calling
 * the static resendSms with that step view.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

    final BTRegistrationSecondStepView stepView;

    ConfirmClickListener(BTRegistrationSecondStepView bTRegistrationSecondStepView) {
        this.stepView = bTRegistrationSecondStepView;
    }

    @Override
    public final void onClick(View view) {
        BTRegistrationSecondStepView.resendSms(this.stepView);
    }
}
