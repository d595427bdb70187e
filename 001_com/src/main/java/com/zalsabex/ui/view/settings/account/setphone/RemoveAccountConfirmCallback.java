/*
 * Answers the remove-existing-account warning. True closes the dialog and the linking activity.
 * False closes the dialog, resends the mobile bind for bindPhone with a null code and forced
 * rebind, and sets the owner's unbindRequested flag.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import com.zalsabex.features.AccountBindingManager;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.WarningConfirmDialog;

final class RemoveAccountConfirmCallback implements ConfirmBoxCallback {
    final BTSetPhoneNumberView owner;
    final WarningConfirmDialog popup;

    RemoveAccountConfirmCallback(BTSetPhoneNumberView owner, WarningConfirmDialog popup) {
        this.owner = owner;
        this.popup = popup;
    }

    public final void onBBPopupConfirmBoxButtonClicked(boolean remove) {
        if (remove) {
            popup.dismiss();
            ((BTLinkPhoneNumberActivity) owner.getActivity()).close();
        } else {
            popup.dismiss();
            AccountBindingManager.getInstance().bindAccount("mobile", owner.bindPhone, null, true);
            owner.unbindRequested = true;
        }
    }
}
