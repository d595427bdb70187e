/*
 * Bus listener that, for any event, reloads the owner's buddies and then refreshes the owner; the
 * event itself is never inspected.
 */
package com.zalsabex.android.contacts;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

public final class ContactsEventHandler extends MainThreadListener {
    final ContactListLiveData owner;

    @Override
    public final void onEvent(BusEvent busEvent) {
        this.owner.reloadBuddies();
        this.owner.refresh();
    }

    ContactsEventHandler(ContactListLiveData contactListLiveData) {
        this.owner = contactListLiveData;
    }
}
