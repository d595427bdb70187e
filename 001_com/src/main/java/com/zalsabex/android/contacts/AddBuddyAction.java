/*
 * Title-bar badge action for the contacts screen. It shows the add-contact icon and, when tapped,
 * opens the add-buddy screen through the ContactsActivity it was built with.
 */
package com.zalsabex.android.contacts;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;
import com.zalsabex.ui.view.buddy.add.overview.BTAddBuddyActivity;

public final class AddBuddyAction extends BadgeItem {

    final ContactsActivity activity;

    AddBuddyAction(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getDrawable() {
        return R.drawable.titlebar_ic_contact_add_a;
    }

    @Override
    public void doAction(View view) {
        Context context;
        ContactsActivity contactsActivity = this.activity;
        Intent intent;
        // The Intent takes its context from the tapped view, but the stored activity starts it. A
        // null view leaves that context null.
        if (view != null) {
            context = view.getContext();
        } else {
            context = null;
        }
        intent = new Intent(context, BTAddBuddyActivity.class);
        contactsActivity.startActivity(intent);
    }
}
