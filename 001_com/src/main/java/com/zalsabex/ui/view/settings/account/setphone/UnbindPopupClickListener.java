/*
 * Shows the unbind warning dialog that BTLinkPhoneNumberView built in onShowView, centred over its
 * content view.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.view.View;

final class UnbindPopupClickListener implements View.OnClickListener {
    final BTLinkPhoneNumberView owner;

    UnbindPopupClickListener(BTLinkPhoneNumberView owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        owner.confirmPopup.showAtCenter(owner.m_contentView);
    }
}
