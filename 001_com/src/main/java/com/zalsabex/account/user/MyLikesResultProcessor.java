/*
 * Parses the server's list of the user's likes and hands it to MyLikesUpdater on the background
 * executor, so UserInfoManager stores it off the thread that delivered the response. Command 49
 * covers both success and error replies, and a timeout is only logged.
 */
package com.zalsabex.account.user;

import Auth.Buddy.S2C.MyLikesResponse;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.protocol.ResponseHandler;
import java.io.IOException;

public final class MyLikesResultProcessor extends ResponseHandler
{

    @Override
    protected final void handleResponse(final byte[] buffer, final int length) throws IOException
    {
        MyLikesResponse data = MediaProtocol.parser.parseFrom(buffer, 0, length, MyLikesResponse.class);

        BackgroundExecutor.getInstance().execute(new MyLikesUpdater(this, data));
    }

    @Override
    public final int getCommand()
    {
        return 49;
    }

    @Override
    public final int getErrorCommand()
    {
        return 49;
    }

    @Override
    protected final void onTimeoutMessage(final String requestId)
    {
        Logger.error("my like response failed request_id = %s", requestId);
    }
}
