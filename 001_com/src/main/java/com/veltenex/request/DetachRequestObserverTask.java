/*
 * Callable run on the UI thread executor that removes a request's observer from
 * BaseRequest.ackLiveData after sendRequest stops waiting.
 */
package com.veltenex.request;

import java.util.concurrent.Callable;

final class DetachRequestObserverTask implements Callable {
    final BaseRequest request;

    DetachRequestObserverTask(BaseRequest baseRequest) {
        this.request = baseRequest;
    }

    @Override
    public final Object call() {
        BaseRequest.ackLiveData.removeObserver(request.observer);
        return null;
    }
}
