/*
 * Click handler on the account settings view that launches BTLinkPhoneNumberActivity with an
 * explicit intent built from the owner's host activity.
 */
package com.zalsabex.ui.view.settings.account;

import android.content.Intent;
import android.view.View;

import com.zalsabex.ui.view.settings.account.setphone.BTLinkPhoneNumberActivity;

final class LinkPhoneClickListener implements View.OnClickListener {
    final BTSettingAccountView owner;

    LinkPhoneClickListener(BTSettingAccountView owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(owner.getActivity(), BTLinkPhoneNumberActivity.class);
        // Started without requesting a result, so nothing comes back to the settings view when
        // that screen closes.
        owner.getActivity().startActivity(intent);
    }
}
