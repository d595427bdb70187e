/*
 * Click handler on the account settings view that opens BTLinkPasswordActivity through the owner's
 * startActivity helper, whatever view was clicked.
 */
package com.zalsabex.ui.view.settings.account;

import android.view.View;

final class LinkPasswordClickListener implements View.OnClickListener {
    final BTSettingAccountView owner;

    LinkPasswordClickListener(BTSettingAccountView owner) {
        this.owner = owner;
    }

    public final void onClick(View view){
        owner.startActivity(BTLinkPasswordActivity.class);
    }
}
