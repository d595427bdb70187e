package com.zalsabex.android.contacts;

import com.veltenex.orm.main.UserDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Deletes the stored geo info of all given buddies in one call. The list is held by reference, not copied.
 */
final class SaveBuddiesCallable<V> implements Callable<Object> {
    final ArrayList buddies;

    @Override
    public final Object call() {
        UserDatabase.getInstance().userGeoInfoDao.deleteByUserIds((Collection) this.buddies);
        return kotlin.Unit.INSTANCE;
    }

    SaveBuddiesCallable(ArrayList arrayList) {
        this.buddies = arrayList;
    }
}
