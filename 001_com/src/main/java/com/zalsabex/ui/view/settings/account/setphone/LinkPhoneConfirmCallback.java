/*
 * Answers the unbind warning on BTLinkPhoneNumberView. True only closes the dialog; false calls
 * backToStart on the linking activity and then closes the dialog.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class LinkPhoneConfirmCallback implements ConfirmBoxCallback {
    final BTLinkPhoneNumberView owner;

    LinkPhoneConfirmCallback(BTLinkPhoneNumberView owner) {
        this.owner = owner;
    }

    public final void onBBPopupConfirmBoxButtonClicked(boolean unbind) {
        if (unbind) {
            owner.confirmPopup.dismiss();
        } else {
            ((BTLinkPhoneNumberActivity) owner.getActivity()).backToStart();
            owner.confirmPopup.dismiss();
        }
    }
}
