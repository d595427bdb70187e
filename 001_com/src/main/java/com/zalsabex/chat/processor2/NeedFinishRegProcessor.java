/*
 * Handles command 4, the server's notice that a user must finish registration. The user id is
 * parsed and logged, written to AppState.counter, and then posted as on_need_finish_reg on the
 * network bus with the id as event data. Timeouts only log the request id.
 */
package com.zalsabex.chat.processor2;

import Auth.S2C.NeedFinishReg;

import com.veltenex.app.AppState;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ResponseHandler;

public final class NeedFinishRegProcessor extends ResponseHandler {
    @Override
    protected final void handleResponse(byte[] abyte0, int i) throws Exception
    {
        NeedFinishReg neededfinishreg = MediaProtocol.wire.parseFrom(abyte0, 0, i, NeedFinishReg.class);
        Logger.error("BBNeedFinishRegProcessor:uid %d", new Object[] {
            neededfinishreg.UserId
        });
        int j = neededfinishreg.UserId.intValue();
        AppState.counter = neededfinishreg.UserId.intValue();
        BusEvent businessevent = new BusEvent();
        businessevent.data = Integer.valueOf(j);
        EventBus2.getNetworkBus().postEvent("on_need_finish_reg", businessevent);
    }

    @Override
    public final int getCommand() {
        return 4;
    }

    @Override
    public final int getErrorCommand() {
        return 4;
    }

    @Override
    protected final void onTimeoutMessage(String s) {
        Logger.error("finish reg processor failed request_id = %s", new Object[] {
            s
        });
    }
}
