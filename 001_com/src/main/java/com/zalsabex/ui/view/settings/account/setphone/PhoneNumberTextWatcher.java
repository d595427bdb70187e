/*
 * After each edit, enables the continue button only while the phone field holds at least one
 * character, so an empty field cannot request a code.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.text.Editable;

import com.veltenex.ui.control.SimpleTextWatcher;

final class PhoneNumberTextWatcher extends SimpleTextWatcher {
    final BTSetPhoneNumberView owner;

    PhoneNumberTextWatcher(BTSetPhoneNumberView owner) {
        super();
        this.owner = owner;
    }

    public final void afterTextChanged(Editable edit) {
        owner.continueButton.setEnabled(owner.phoneField.getText().length() > 0);
    }
}
