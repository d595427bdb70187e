/*
 * Click handler that closes the popup it was built with; the registration step view it also holds
 * is left as it is, so no verification action runs.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.ui.base.PopupHelper;

final class DismissDialogClickListener implements View.OnClickListener {

    final BTRegistrationSecondStepView stepView;
    final PopupHelper dialog;

    DismissDialogClickListener(BTRegistrationSecondStepView bTRegistrationSecondStepView, PopupHelper popupHelper) {
        this.stepView = bTRegistrationSecondStepView;
        this.dialog = popupHelper;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
