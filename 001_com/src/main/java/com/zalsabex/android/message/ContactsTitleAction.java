package com.zalsabex.android.message;

import android.content.Intent;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.android.contacts.ContactsActivity;
import com.veltenex.ui.control.BadgeItem;

/**
 * Title-bar button of the messages tab that opens the buddy list.
 */
final class ContactsTitleAction extends BadgeItem {

    @Override
    public final int getDrawable() {
        return R.drawable.home_tab_contact;
    }

    @Override
    public final void doAction(View v) {
        v.getContext().startActivity(new Intent(v.getContext(), ContactsActivity.class));
    }
}
