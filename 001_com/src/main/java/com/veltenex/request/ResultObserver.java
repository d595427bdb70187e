/*
 * Copies each LiveData value into the owning SyncRequest and counts down loadLatch, which releases
 * the thread waiting in start.
 */
package com.veltenex.request;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

final class ResultObserver<T> implements Observer<T> {

    final SyncRequest<T> syncRequest;

    ResultObserver(SyncRequest<T> syncRequest) {
        this.syncRequest = syncRequest;
    }

    @Override
    public final void onChanged(@Nullable T t) {
        this.syncRequest.value = t;
        this.syncRequest.loadLatch.countDown();
    }
}
