/*
 * Maps a boxed user id to the matching buddy from the BuddyManager singleton; the contact list
 * builder uses it to turn pending buddy ids into buddies.
 */
package com.zalsabex.android.contacts;

import com.veltenex.manager.account.BuddyManager;

import kotlin.jvm.internal.Intrinsics;

final class BuddyInfoLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final BuddyInfoLookup INSTANCE = new BuddyInfoLookup();

    BuddyInfoLookup() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Integer num = (Integer) o;
        BuddyManager buddyManager = BuddyManager.getInstance();
        // A null id fails here with a NullPointerException and never reaches getBuddy.
        if (num == null) {
            Intrinsics.throwNpe();
        }
        return buddyManager.getBuddy(num.intValue());
    }
}
