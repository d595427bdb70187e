/*
 * Hands each value posted to BaseRequest.ackLiveData to the owning request's onAck. Because all
 * waiting requests observe the same LiveData, each request filters by its own request id there.
 */
package com.veltenex.request;

import Auth.S2C.RequestAckInfo;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

final class RequestAckObserver implements Observer {
    final BaseRequest request;

    RequestAckObserver(BaseRequest baseRequest) {
        this.request = baseRequest;
    }

    @Override
    public final void onChanged(@Nullable Object obj) {
        RequestAckInfo requestAckInfo = (RequestAckInfo) obj;
        request.onAck(requestAckInfo);
    }
}
