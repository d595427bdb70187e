package com.zalsabex.ui.view.boarding;

import android.view.View;

import bolts.Task;

import com.veltenex.app.AppConfig;

/**
 * Starts a lookup of the entered number for the phone-entry step.
 */
final class VerifyClickListener implements View.OnClickListener {

    final BTRegistrationFirstStepView stepView;

    VerifyClickListener(BTRegistrationFirstStepView bTRegistrationFirstStepView) {
        this.stepView = bTRegistrationFirstStepView;
    }

    @Override
    public final void onClick(View view) {
        // The true and false reads are passed to VerifyTask in that order, as country code and
        // number.
        String phoneInput = BTRegistrationFirstStepView.getPhoneInput(this.stepView, true);
        String phoneInput2 = BTRegistrationFirstStepView.getPhoneInput(this.stepView, false);
        AppConfig.isDebug = false;
        // VerifyResponseHandler hides this overlay as its first step on every outcome.
        this.stepView._displayOp("", false);
        Task.callInBackground(new VerifyTask(this, phoneInput, phoneInput2)).a(new VerifyResponseHandler(this), Task.UI_THREAD_EXECUTOR, null);
    }
}
