package com.zalsabex.ui.view.settings.account.setphone;

import android.view.View;

import com.veltenex.ui.base.PopupHelper;

/**
 * Closes the confirm popup; the number stays in the field for editing.
 */
final class CancelPhoneClickListener implements View.OnClickListener {
    final BTSetPhoneNumberView owner;
    final PopupHelper popup;

    CancelPhoneClickListener(BTSetPhoneNumberView owner, PopupHelper popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        popup.dismiss();
    }
}
