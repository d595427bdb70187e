/*
 * Keeps the first step's continue button enabled only while the required inputs hold text,
 * rechecking after every change in a watched field.
 */
package com.zalsabex.ui.view.boarding;

import android.text.Editable;
import android.view.View;

import com.veltenex.ui.control.SimpleTextWatcher;

final class ButtonStateWatcher extends SimpleTextWatcher {

    final BTRegistrationFirstStepView stepView;

    ButtonStateWatcher(BTRegistrationFirstStepView bTRegistrationFirstStepView) {
        this.stepView = bTRegistrationFirstStepView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Starts enabled and is cleared by any empty required field; e.g. a visible password field
        // with phone "555" and an empty password disables the button, while a hidden one leaves it
        // enabled.
        boolean z = true;
        // The password field only counts while it is visible
        if (this.stepView.passwordField.getVisibility() == View.VISIBLE) {
            if (this.stepView.phoneNumberField.getText().length() <= 0
                    || this.stepView.passwordField.getText().length() <= 0) {
                z = false;
            }
        } else if (this.stepView.phoneNumberField.getText().length() <= 0) {
            z = false;
        }
        this.stepView.continueButton.setEnabled(z);
    }
}
