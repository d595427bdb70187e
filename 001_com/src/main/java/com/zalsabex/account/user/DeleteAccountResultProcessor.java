/*
 * Handles the server's reply to an account deletion: it parses a DeleteAccountAck, posts an empty
 * "on_account_delete" event on the network bus, and, when the reply carries a vcode, hands that
 * code to VerifyCodeTask after a 1500 ms delay on the loop scheduler.
 */
package com.zalsabex.account.user;

import Auth.S2C.DeleteAccountAck;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.DisplayFormat;
import com.veltenex.log.Logger;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ResponseHandler;
import java.io.IOException;

public final class DeleteAccountResultProcessor extends ResponseHandler
{
    @Override
    public final int getCommand()
    {
        return 9;
    }

    @Override
    public final int getErrorCommand()
    {
        return 9;
    }

    @Override
    protected final void handleResponse(final byte[] buffer, final int length) throws IOException
    {
        DeleteAccountAck delAcc = MediaProtocol.parser.parseFrom(buffer, 0, length, DeleteAccountAck.class);
        BusEvent e3 = new BusEvent();
        EventBus2.getNetworkBus().postEvent("on_account_delete", e3);

        // When isEmpty reports the vcode empty, no verification is scheduled; the delete event has
        // been posted either way.
        if (!DisplayFormat.isEmpty(delAcc.vcode))
        {
            final String vcode = delAcc.vcode;
            LoopScheduler.getInstance().schedule(new VerifyCodeTask(this, vcode), 1500);
        }
    }

    @Override
    protected final void onTimeoutMessage(final String requestId)
    {
        Logger.error("delete account failed request_id = %s", requestId);
    }
}
