/*
 * Deletes the item's buddy by blocking on deleteBuddySync, then logs the result. An interruption
 * while blocking leaves call as an InterruptedException.
 */
package com.zalsabex.android.contacts;

import com.zalsabex.android.BlockingRequests;
import com.veltenex.log.Logger;

import java.util.concurrent.Callable;

final class DeleteBuddySyncCallable<V> implements Callable<Object> {
    final ContactBuddyItem item;

    @Override
    public final Object call() throws InterruptedException {
        Logger.log("deleteBuddySync done " + BlockingRequests.deleteBuddySync((int) this.item.getUserId()));
        return kotlin.Unit.INSTANCE;
    }

    DeleteBuddySyncCallable(ContactBuddyItem contactBuddyItem) {
        this.item = contactBuddyItem;
    }
}
