package com.zalsabex.chat.processor2;

import com.veltenex.data.RequestId;
import com.veltenex.manager.chat.ChatManagerHolder;

/**
 * Forwards one RequestId to the request-id handler. processor is stored but never read.
 */
final class RequestIdTask implements Runnable
{
    final RequestAckProcessor processor;
    final RequestId requestId;

    RequestIdTask(final RequestAckProcessor processor, final RequestId requestId)
    {
        this.processor = processor;
        this.requestId = requestId;
    }

    @Override
    public final void run()
    {
        ChatManagerHolder.getInstance().getRequestIdHandler().handle(this.requestId);
    }
}
