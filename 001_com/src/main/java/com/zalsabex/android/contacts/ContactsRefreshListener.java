/*
 * Notification listener that ignores the fired value and asks the owning live data to refresh.
 */
package com.zalsabex.android.contacts;

import com.veltenex.notify.Listener;

final class ContactsRefreshListener implements Listener {
    final ContactListLiveData owner;

    @Override
    public final void fire(Object obj) {
        this.owner.refresh();
    }

    ContactsRefreshListener(ContactListLiveData contactListLiveData) {
        this.owner = contactListLiveData;
    }
}
