/*
 * Parses the server's list of the user's services and, only when the list is non-empty, hands it
 * to MyServicesUpdater on the background executor.
 */
package com.zalsabex.service.publicaccount;

import Service.S2C.MyServicesResult;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.protocol.ResponseHandler;

/**
 * Handles the server's list of the user's services
 */
public final class MyServicesResultProcessor extends ResponseHandler
{

    @Override
    public final int getCommand()
    {
        return 135;
    }

    @Override
    public final int getErrorCommand()
    {
        return 135;
    }

    @Override
    protected final void handleResponse(final byte[] buffer, final int length) throws Exception
    {
        MyServicesResult response = MediaProtocol.parser.parseFrom(buffer, 0, length, MyServicesResult.class);

        // A null or empty list is dropped entirely: nothing is stored and no "on_pa_list_arrived"
        // event is posted, so listeners hear nothing for such a reply.
        if (response.services != null && !response.services.isEmpty())
        {
            BackgroundExecutor.getInstance().execute(new MyServicesUpdater(this, response));
        }
    }

    @Override
    protected final void onTimeoutMessage(final String requestId)
    {
        Logger.error("my service result failed request_id = %s", requestId);
    }
}
