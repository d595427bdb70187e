/*
 * Title bar button with the chat add icon: tapping it has the owning list view start
 * BTBuddyAddPublicAccountActivity.
 */
package com.zalsabex.ui.view.recent.pachats;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.add.publicaccount.BTBuddyAddPublicAccountActivity;
import com.veltenex.ui.control.BadgeItem;

final class PaChatAddAction extends BadgeItem {

    final BTPaChatListView owner;

    PaChatAddAction(BTPaChatListView owner) {
        this.owner = owner;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.titlebar_ic_chatadd_a;
    }

    @Override
    public final void doAction(View v) {
        // The tapped view is ignored, and only the owner is used.
        this.owner.startActivity(BTBuddyAddPublicAccountActivity.class);
    }

}
