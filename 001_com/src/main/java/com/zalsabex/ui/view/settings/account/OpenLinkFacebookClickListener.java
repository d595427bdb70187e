/*
 * Click handler on the account settings view that opens the account-linking activity named in the
 * call, through the owner's startActivity helper.
 */
package com.zalsabex.ui.view.settings.account;

import android.view.View;

final class OpenLinkFacebookClickListener implements View.OnClickListener {
    final BTSettingAccountView owner;

    OpenLinkFacebookClickListener(BTSettingAccountView owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        owner.startActivity(BTLinkFacebookActivity.class);
    }
}
