package com.zalsabex.chat.processor2;

import com.zalsabex.features.ContactManager;

/**
 * Started late by LoginPostTask. owner is stored but not used.
 */
final class ContactSyncTask implements Runnable
{
    final LoginPostTask owner;

    ContactSyncTask(final LoginPostTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ContactManager.getInstance().syncContacts(true);
    }
}
