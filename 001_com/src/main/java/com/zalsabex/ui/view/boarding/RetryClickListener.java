/*
 * Click handler that submits the entered SMS code again by calling submitSmsCode on the second
 * registration step.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    final BTRegistrationSecondStepView stepView;

    RetryClickListener(BTRegistrationSecondStepView bTRegistrationSecondStepView) {
        this.stepView = bTRegistrationSecondStepView;
    }

    @Override
    public final void onClick(View view) {
        this.stepView.submitSmsCode();
    }
}
