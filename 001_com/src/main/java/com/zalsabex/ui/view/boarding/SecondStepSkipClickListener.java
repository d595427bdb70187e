/*
 * Click handler that opens the second step's call confirmation popup through the static
 * showCallConfirmPopup, the same action SecondStepActionClickListener performs.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class SecondStepSkipClickListener implements View.OnClickListener {

    final BTRegistrationSecondStepView stepView;

    SecondStepSkipClickListener(BTRegistrationSecondStepView bTRegistrationSecondStepView) {
        this.stepView = bTRegistrationSecondStepView;
    }

    @Override
    public final void onClick(View view) {
        BTRegistrationSecondStepView.showCallConfirmPopup(this.stepView);
    }
}
