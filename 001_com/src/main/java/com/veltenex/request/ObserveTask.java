/*
 * Callable that SyncRequest.start runs on the UI thread executor to attach ResultObserver;
 * LiveData requires observeForever on the main thread.
 */
package com.veltenex.request;

import java.util.concurrent.Callable;

final class ObserveTask<T> implements Callable<Void> {

    final SyncRequest<T> syncRequest;

    ObserveTask(SyncRequest<T> syncRequest) {
        this.syncRequest = syncRequest;
    }

    @Override
    public Void call() {
        syncRequest.createLiveData().observeForever(syncRequest.observer);
        return null;
    }
}
