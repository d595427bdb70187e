package com.zalsabex.chat.processor2;

import Auth.S2C.RequestAckInfo;

import com.veltenex.manager.chat.ChatManagerHolder;

/**
 * Forwards one RequestAckInfo to the chat manager's ack handler. processor is stored but never
 * read.
 */
final class RequestAckTask implements Runnable
{
    final RequestAckProcessor processor;
    final RequestAckInfo requestAckInfo;

    RequestAckTask(final RequestAckProcessor processor, final RequestAckInfo requestAckInfo)
    {
        this.processor = processor;
        this.requestAckInfo = requestAckInfo;
    }

    @Override
    public final void run()
    {
        ChatManagerHolder.getInstance().getRequestAckHandler().handle(this.requestAckInfo);
    }
}
