/*
 * Callable run on the UI thread executor that adds a request's observer to the shared
 * BaseRequest.ackLiveData for the duration of sendRequest.
 */
package com.veltenex.request;

import java.util.concurrent.Callable;

final class AttachRequestObserverTask implements Callable {
    final BaseRequest request;

    AttachRequestObserverTask(BaseRequest request) {
        this.request = request;
    }

    @Override
    public final Object call() {
        BaseRequest.ackLiveData.observeForever(request.observer);
        return null;
    }
}
