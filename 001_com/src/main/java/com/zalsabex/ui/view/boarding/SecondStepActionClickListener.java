/*
 * Click handler that opens the second step's call confirmation popup through the static
 * showCallConfirmPopup, the same action SecondStepSkipClickListener performs.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class SecondStepActionClickListener implements View.OnClickListener {

    final BTRegistrationSecondStepView stepView;

    SecondStepActionClickListener(BTRegistrationSecondStepView bTRegistrationSecondStepView) {
        this.stepView = bTRegistrationSecondStepView;
    }

    @Override
    public final void onClick(View view) {
        BTRegistrationSecondStepView.showCallConfirmPopup(this.stepView);
    }
}
