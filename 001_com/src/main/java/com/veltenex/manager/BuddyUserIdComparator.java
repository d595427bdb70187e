/*
 * Orders Buddy objects by ascending userId, using the difference of the two values. For example,
 * ids 3 and 7 give -4, so 3 sorts first. The byte constructor only delegates.
 */
package com.veltenex.manager;

import AccountBinding.Buddy;

import java.util.Comparator;

final class BuddyUserIdComparator implements Comparator {
    final BuddyManager manager;

    BuddyUserIdComparator(BuddyManager buddyManager) {
        this.manager = buddyManager;
    }

    BuddyUserIdComparator(BuddyManager buddyManager, byte b) {
        this(buddyManager);
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        return ((Buddy) obj1).userId.intValue() - ((Buddy) obj2).userId.intValue();
    }
}
