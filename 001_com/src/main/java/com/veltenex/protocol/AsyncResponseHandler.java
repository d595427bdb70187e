/*
 * Response handler whose received data is processed later through LoopScheduler: onDataReceived
 * wraps the buffer in a ProcessorTask. Subclasses implement only processResponse, which always
 * gets offset 0.
 */
package com.veltenex.protocol;

import com.veltenex.loop.LoopScheduler;

//
// this sub-class of ResponseHandler delegates work to the loop
//
public abstract class AsyncResponseHandler extends ResponseHandler {

    protected abstract void processResponse(byte[] buffer, int offset, int size) throws Exception;

    @Override
    final public void onDataReceived(byte[] buffer, int bytes) {
        LoopScheduler.getInstance().post(new ProcessorTask(this, buffer, bytes));
    }

    /**
     * Sealed as a no-op because onDataReceived here never calls it.
     */
    @Override // final, no-op
    final protected void handleResponse(byte[] buffer, int bytes) {

    }

    @Override // final, no-op
    final protected void onTimeoutMessage(String msg) {

    }

    @Override
    public int getErrorCommand() {
        return 0;
    }
}
