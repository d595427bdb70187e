/*
 * Observer that pushes each new contacts list into the activity's adapter.
 */
package com.zalsabex.android.contacts;

import android.arch.lifecycle.Observer;

import java.util.List;

final class ContactsChangeObserver<T> implements Observer<List<? extends ContactListItem>> {
    final ContactsActivity activity;

    ContactsChangeObserver(ContactsActivity contactsActivity) {
        this.activity = contactsActivity;
    }

    @Override
    public final void onChanged(List<? extends ContactListItem> it) {
        if (it != null) {
            this.activity.getAdapter().updateItems(it);
        }
        // Loading is hidden even when the list is null, so any delivery removes the loading
        // indicator.
        this.activity.hideLoading();
    }
}
