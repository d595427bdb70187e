/*
 * Home action on the code entry screen: calls backToStart on the linking activity rather than
 * closing it.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.view.View;

final class ValidateHomeClickListener implements View.OnClickListener {
    final BTPhoneValidateView owner;

    ValidateHomeClickListener(BTPhoneValidateView owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        ((BTLinkPhoneNumberActivity) owner.getActivity()).backToStart();
    }
}
