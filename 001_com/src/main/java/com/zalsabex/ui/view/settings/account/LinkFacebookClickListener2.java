package com.zalsabex.ui.view.settings.account;

import android.view.View;

final class LinkFacebookClickListener2 implements View.OnClickListener {
    final BTSettingAccountView owner;

    LinkFacebookClickListener2(BTSettingAccountView owner) {
        this.owner = owner;
    }

    /**
     * Opens BTLinkFacebookActivity through the owner's startActivity helper.
     */
    public final void onClick(View view) {
        owner.startActivity(BTLinkFacebookActivity.class);
    }
}
