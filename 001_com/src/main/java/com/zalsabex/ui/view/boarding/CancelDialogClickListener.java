/*
 * Click handler for a popup's cancel action: it only dismisses the popup it was built with and
 * changes nothing on the registration step view that created it.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.ui.base.PopupHelper;

final class CancelDialogClickListener implements View.OnClickListener {

    final BTRegistrationSecondStepView stepView;
    final PopupHelper dialog;

    CancelDialogClickListener(BTRegistrationSecondStepView bTRegistrationSecondStepView, PopupHelper popupHelper) {
        this.stepView = bTRegistrationSecondStepView;
        this.dialog = popupHelper;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
