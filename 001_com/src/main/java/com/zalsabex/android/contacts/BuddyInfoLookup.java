package com.zalsabex.android.contacts;

import com.veltenex.manager.account.BuddyManager;

import d.d.b.h;

/**
 * Looks up the buddy record for one pending buddy id in BuddyManager.
 */
final class BuddyInfoLookup extends d.d.b.i implements d.d.a.b_2 {
    public static final BuddyInfoLookup INSTANCE = new BuddyInfoLookup();

    BuddyInfoLookup() {
        super(1);
    }

    @Override
    public final Object a(Object o) {
        Integer num = (Integer) o;
        BuddyManager buddyManager = BuddyManager.getInstance();
        if (num == null) {
            h.a();
        }
        return buddyManager.getBuddy(num.intValue());
    }
}
