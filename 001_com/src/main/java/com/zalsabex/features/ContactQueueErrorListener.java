/*
 * Registered by ContactSendingQueue on the network error event. Error code 11, logged as a contact
 * list version error, makes the queue start over: the stored contact version is reset to 0, the
 * queued items are dropped, and every stored contact is queued again.
 */
package com.zalsabex.features;

import com.veltenex.notify.Listener;
import com.veltenex.log.Logger;
import com.veltenex.orm.main.UserDatabase;

final class ContactQueueErrorListener implements Listener {
    final ContactSendingQueue manager;

    ContactQueueErrorListener(ContactSendingQueue manager) {
        this.manager = manager;
    }

    @Override
    public final void fire(Object event) {
        // The event must be an Integer; any other object throws ClassCastException here.
        int errorCode = (Integer) event;
        if (errorCode == 11) {
            Logger.debug("BBContactSendingQueue : contact list version error");
            UserDatabase.getInstance().setVersion(3, 0);
            manager.m_sendingList.clear();
            manager.restart();
            // State "0" contacts go out as type "0", which _SendingNow sends as added contacts;
            // enqueueAllPending then adds the state "1" and "2" rows.
            manager.enqueueContacts(UserDatabase.getContactDao().findByState("0", 0), "0", "mobile");
            manager.enqueueContacts(UserDatabase.getContactDao().findByState("0", 1), "0", "facebook");
            manager.enqueueAllPending();
        }

    }
}
