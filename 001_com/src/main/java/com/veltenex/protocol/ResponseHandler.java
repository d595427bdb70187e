/*
 * Base handler for received data and timeouts. onDataReceived forwards to handleResponse and logs
 * any exception. A timeout passes its text to onTimeoutMessage before the TCP client disconnects.
 */
package com.veltenex.protocol;

import com.renvemex.network.dispatch.DataHandler;
import com.renvemex.network.dispatch.TimeoutListener;
import com.veltenex.log.Logger;
import com.veltenex.net.TcpClient;
import com.veltenex.permission.PermissionRationaleException;

public abstract class ResponseHandler implements DataHandler, TimeoutListener {

    @Override
    public void onDataReceived(byte[] buffer, int bytes) {
        try {
            handleResponse(buffer, bytes);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    protected static void reportError(String msg) {
        TcpClient.getInstance().getDispatcher().postError(msg);
    }

    protected abstract void handleResponse(byte[] buffer, int bytes)
            throws Exception;

    @Override
    public void processTimeout(byte[] buffer, int bytes) {
        // Decodes the whole array with the platform default charset, whatever the byte count.
        String msg = new String(buffer);
        onTimeoutMessage(msg);
        TcpClient.getInstance().disconnect();
    }

    protected abstract void onTimeoutMessage(String msg);
}
