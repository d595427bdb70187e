package com.veltenex.protocol;

import com.veltenex.log.Logger;

/**
 * Carries one received buffer to AsyncResponseHandler.processResponse when the loop runs it,
 * passing offset 0 and the received byte count. An exception is logged twice: first its trace,
 * then a line naming the task.
 */
final class ProcessorTask implements Runnable {

    final AsyncResponseHandler owner;
    final byte[] data;
    final int length;

    ProcessorTask(AsyncResponseHandler owner, byte[] data, int length) {
        this.owner = owner;
        this.data = data;
        this.length = length;
    }

    @Override
    public final void run() {
        try {
            owner.processResponse(data, 0, length);
        } catch (Exception e) {
            Logger.logException(e);
            Logger.error("handle processor error:%s e:%s", this, e);
        }
    }
}
