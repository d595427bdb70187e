package com.veltenex.manager.contact;

import com.veltenex.manager.account.BuddyManager;

/**
 * The account's contacts as the club code sees them: the users of its contact list (its buddies,
 * the list the contacts screen shows).
 */
public final class ContactManager {

    private static final ContactManager INSTANCE = new ContactManager();

    private ContactManager() {
    }

    public static ContactManager getInstance() {
        return INSTANCE;
    }

    public boolean isContact(int userId) {
        return BuddyManager.getInstance().isBuddy(userId);
    }
}
