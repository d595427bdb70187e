/*
 * Callable that SyncRequest.start runs on the UI thread executor after waiting, detaching
 * ResultObserver; removeObserver also requires the main thread.
 */
package com.veltenex.request;

import java.util.concurrent.Callable;

final class RemoveObserverTask<T> implements Callable<Void> {

    final SyncRequest<T> syncRequest;

    RemoveObserverTask(SyncRequest<T> syncRequest) {
        this.syncRequest = syncRequest;
    }

    @Override
    public Void call() {
        syncRequest.createLiveData().removeObserver(syncRequest.observer);
        return null;
    }
}
