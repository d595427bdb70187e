/*
 * Callable run on the UI thread executor that adds a SendChatRequest's observer to the shared
 * chat-ack LiveData with observeForever, so acks reach it until DetachChatObserverTask removes it.
 */
package com.veltenex.request;

import java.util.concurrent.Callable;

final class AttachChatObserverTask<V> implements Callable<Object> {
    final SendChatRequest request;

    AttachChatObserverTask(SendChatRequest sendChatRequest) {
        request = sendChatRequest;
    }

    @Override
    public final Object call() {
        ChatRequestCompanion companion = SendChatRequest.companion;
        SendChatRequest.getLiveData().observeForever(SendChatRequest.getObserver(request));
        return kotlin.Unit.INSTANCE;
    }
}
