package com.zalsabex.android.contacts;

import com.veltenex.orm.main.DatabaseHelper2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Saves all given buddies in one saveAll call. The list is held by reference, not copied.
 */
final class SaveBuddiesCallable<V> implements Callable<Object> {
    final ArrayList buddies;

    @Override
    public final Object call() {
        DatabaseHelper2.getInstance().messageList.saveAll((Collection) this.buddies);
        return kotlin.Unit.INSTANCE;
    }

    SaveBuddiesCallable(ArrayList arrayList) {
        this.buddies = arrayList;
    }
}
