package com.veltenex.protocol;

import com.renvemex.network.dispatch.DataHandler;
import com.veltenex.log.Logger;

/**
 * Like ResponseHandler, but handles the received data on the calling thread.
 */
public abstract class DirectResponseHandler implements DataHandler {

    /**
     * Final wrapper below catches and logs anything thrown here. The exception does not reach the
     * dispatcher.
     */
    protected abstract void handleBytes(byte[] buffer, int bytes) throws Exception;

    @Override
    final public void onDataReceived(byte[] buffer, int bytes) {
        try {
            handleBytes(buffer, bytes);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
