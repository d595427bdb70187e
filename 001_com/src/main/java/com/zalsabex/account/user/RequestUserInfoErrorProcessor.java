/*
 * Turns a user-info error reply into a numeric error code: the parsed Error enum is converted with
 * intFromEnum, logged, and posted as the event data under "request_user_error" on the network bus,
 * so subscribers receive the integer rather than the enum.
 */
package com.zalsabex.account.user;

import Auth.Buddy.S2C.RequestUserInfoError;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ResponseHandler;
import java.io.IOException;

public final class RequestUserInfoErrorProcessor extends ResponseHandler
{

    @Override
    public final int getCommand()
    {
        return 113;
    }

    @Override
    public final int getErrorCommand()
    {
        return 113;
    }

    @Override
    protected final void handleResponse(final byte[] buffer, final int length) throws IOException {
        RequestUserInfoError reason = MediaProtocol.parser.parseFrom(buffer, 0, length, RequestUserInfoError.class);
        // Listeners read this boxed Integer from BusEvent.data, so its type is part of the event's
        // contract.
        Integer intErrorCode = RequestUserInfoError.intFromEnum(reason.Error);
        Logger.error("Error info:%d", intErrorCode);
        BusEvent e3 = new BusEvent();
        e3.data = intErrorCode;
        EventBus2.getNetworkBus().postEvent("request_user_error", e3);
    }

    @Override
    protected final void onTimeoutMessage(final String requestId) {
        Logger.error("request user error info failed request_id = %s", requestId);
    }
}
