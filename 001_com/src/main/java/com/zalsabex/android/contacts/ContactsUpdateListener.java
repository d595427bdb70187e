/*
 * Listener that discards its argument and triggers a refresh of the owning contact list live data.
 */
package com.zalsabex.android.contacts;

import com.veltenex.notify.Listener;

final class ContactsUpdateListener implements Listener {
    final ContactListLiveData owner;

    @Override
    public final void fire(Object obj) {
        this.owner.refresh();
    }

    ContactsUpdateListener(ContactListLiveData contactListLiveData) {
        this.owner = contactListLiveData;
    }
}
