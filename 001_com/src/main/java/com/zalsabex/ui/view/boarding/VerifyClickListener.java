/*
 * Continue action of the first step: it reads both phone inputs, turns debug mode off, calls
 * _displayOp, and validates the number in VerifyTask in the background, while
 * VerifyResponseHandler handles the result on the UI thread.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import bolts.Task;

import com.veltenex.app.AppConfig;

final class VerifyClickListener implements View.OnClickListener {

    final BTRegistrationFirstStepView stepView;

    VerifyClickListener(BTRegistrationFirstStepView bTRegistrationFirstStepView) {
        this.stepView = bTRegistrationFirstStepView;
    }

    @Override
    public final void onClick(View view) {
        String phoneInput = this.stepView.getPhoneNumber(true);
        String phoneInput2 = this.stepView.getPhoneNumber(false);
        AppConfig.isDebug = false;
        this.stepView._displayOp("", false);
        Task.callInBackground(new VerifyTask(this, phoneInput, phoneInput2)).continueWith(new VerifyResponseHandler(this), Task.UI_THREAD_EXECUTOR, null);
    }
}
