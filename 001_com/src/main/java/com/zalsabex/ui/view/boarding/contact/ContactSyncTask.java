/*
 * Wraps a contact sync, called with false, as a Callable for Task.call; it always returns null.
 */
package com.zalsabex.ui.view.boarding.contact;

import com.zalsabex.features.ContactManager;

import java.util.concurrent.Callable;

final class ContactSyncTask implements Callable {
    final OkClickListener owner;

    ContactSyncTask(OkClickListener owner) {
        this.owner = owner;
    }

    @Override public final Object call() {
        ContactManager.getInstance().syncContacts(false);
        return null;
    }
}
