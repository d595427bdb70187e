/*
 * Click handler that forwards a tap to the owning activity's onBackPressed, so the tapped control
 * behaves like the back key.
 */
package com.zalsabex.android.contacts;

import android.view.View;

final class ContactsBackClickListener implements View.OnClickListener {
    final ContactsActivity activity;

    ContactsBackClickListener(ContactsActivity contactsActivity) {
        this.activity = contactsActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }
}
