/*
 * Row for a pending new buddy: it goes through the shared buddy binding and is then marked loaded
 * at once.
 */
package com.zalsabex.android.contacts;

import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.zalsabex.ui.view.contact.item.NewBuddyEntry;

import kotlin.jvm.internal.Intrinsics;

public final class NewBuddyRowItem extends ContactBuddyItem {
    public final void bindNewBuddy(NewBuddyEntry newBuddyEntry) {
        Intrinsics.checkParameterIsNotNull(newBuddyEntry, "newBuddyItem");
        super.bindBuddy((BuddyItem) newBuddyEntry);
        setLoaded(true);
    }
}
