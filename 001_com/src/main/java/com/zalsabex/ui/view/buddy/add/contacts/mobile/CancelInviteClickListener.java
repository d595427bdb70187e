/*
 * Cancel button of the invite popup built by ContactItemClickListener; its only action is to
 * dismiss the popup.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import android.view.View;

import com.veltenex.ui.base.PopupHelper;

final class CancelInviteClickListener implements View.OnClickListener {
    final ContactItemClickListener owner;
    final PopupHelper dialog;
    CancelInviteClickListener(ContactItemClickListener a_, PopupHelper q1) {
        this.owner = a_;
        this.dialog = q1;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
