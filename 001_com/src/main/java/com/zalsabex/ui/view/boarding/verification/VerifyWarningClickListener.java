/*
 * Confirm-button handler for the verify-failed warning; a tap just dismisses the PopupHelper it
 * was given, with no further change to the view.
 */
package com.zalsabex.ui.view.boarding.verification;

import android.view.View;

import com.veltenex.ui.base.PopupHelper;

final class VerifyWarningClickListener implements View.OnClickListener {
    final BTRegistrationVerifyBaseView view;
    final PopupHelper popup;
    
    VerifyWarningClickListener (BTRegistrationVerifyBaseView _view, PopupHelper _popup) {
        view = _view;
        popup = _popup;
    }
    
    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }
}
