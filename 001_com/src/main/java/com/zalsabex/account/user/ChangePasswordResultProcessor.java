/*
 * Decodes the server's reply to a password change into a ChangePasswordResult and posts it on the
 * network bus as "on_password_change", so listeners handle the outcome rather than this handler.
 * Command 7 serves both success and error replies, and a timeout only logs the request id.
 */
package com.zalsabex.account.user;

import Auth.S2C.ChangePasswordResult;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ResponseHandler;
import java.io.IOException;

public final class ChangePasswordResultProcessor extends ResponseHandler
{
    @Override
    protected final void handleResponse(final byte[] buffer, final int length) throws IOException
    {
        Logger.d("BBChangePWResponse Processor -> password set changed ");
        // Only the first length bytes of buffer are parsed, starting at offset 0.
        ChangePasswordResult result = MediaProtocol.parser.parseFrom(buffer, 0, length,
                                                                         ChangePasswordResult.class);

        EventBus2.post("on_password_change", new BusEvent(result), BusType.NETWORK_BUS);
    }

    @Override
    public final int getCommand()
    {
        return 7;
    }

    @Override
    public final int getErrorCommand()
    {
        return 7;
    }

    @Override
    protected final void onTimeoutMessage(final String requestId)
    {
        Logger.error("change password failed request_id = %s", requestId);
    }
}
