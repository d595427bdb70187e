/*
 * Invite button of the contact popup. It closes the popup, then opens an SMS composer addressed to
 * the contact's number with a "+" prefix and a prefilled invite message.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.add.contacts.contactlist.BaseContactItem;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.base.PopupHelper;

final class SmsInviteClickListener implements View.OnClickListener {
    final ContactItemClickListener owner;
    final PopupHelper dialog;
    final BaseContactItem contact;
    SmsInviteClickListener(ContactItemClickListener a_, PopupHelper q1, BaseContactItem a_1) {
        this.owner = a_;
        this.dialog = q1;
        this.contact = a_1;
    }

    @Override
    public final void onClick(View clickListener) {
        // Dismissed first, so the popup closes even if no app can take the intent.
        this.dialog.dismiss();
        try {
            // Builds an sms URI from the stored number; a stored 4412345 becomes sms:+4412345.
            Uri uri = Uri.fromParts("sms", "+" + this.contact.getContact().getNumber(), null);
            Intent intentSMS = new Intent("android.intent.action.VIEW", uri);
            intentSMS.putExtra("sms_body", ResourceUtil.getString(R.string.text_invite_join_zalsabex_message));
            this.owner.contactView.getActivity().startActivity(intentSMS);
        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
            ToastManager.showToastRes(R.string.hud_sms_send_error);
        }
    }
}
