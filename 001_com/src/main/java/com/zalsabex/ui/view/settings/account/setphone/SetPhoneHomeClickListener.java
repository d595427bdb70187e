/*
 * Home action on the number entry screen: closes the linking activity, then hides the keyboard
 * tied to the phone field.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.view.View;

import com.veltenex.ui.control.KeyboardUtils;

final class SetPhoneHomeClickListener implements View.OnClickListener {
    final BTSetPhoneNumberView owner;

    SetPhoneHomeClickListener(BTSetPhoneNumberView owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        ((BTLinkPhoneNumberActivity) owner.getActivity()).close();
        KeyboardUtils.hideSoftInput(owner.phoneField);
    }
}
