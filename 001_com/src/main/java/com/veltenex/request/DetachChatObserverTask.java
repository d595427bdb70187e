/*
 * Callable run on the UI thread executor that removes a SendChatRequest's observer from the shared
 * chat-ack LiveData once sendAndWait has finished waiting.
 */
package com.veltenex.request;

import java.util.concurrent.Callable;

final class DetachChatObserverTask<V> implements Callable<Object> {
    final SendChatRequest request;

    DetachChatObserverTask(SendChatRequest sendChatRequest) {
        request = sendChatRequest;
    }

    @Override
    public final Object call() {
        ChatRequestCompanion companion = SendChatRequest.companion;
        SendChatRequest.getLiveData().removeObserver(SendChatRequest.getObserver(request));
        return kotlin.Unit.INSTANCE;
    }
}
