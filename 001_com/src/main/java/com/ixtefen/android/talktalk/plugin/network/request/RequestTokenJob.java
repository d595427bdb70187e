/*
 * Logs and sends the token request given at construction as command 49; RequestTokenProcessor
 * handles the reply.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.request2.BlockingRequest;
import com.ixtefen.android.talktalk.protocol.RequestToken;

public final class RequestTokenJob extends BlockingRequest
{
	private RequestToken request;
	/**
	 * Never assigned, so getListener returns null for this job.
	 */
	private EventReceiver receiver = null;

    public RequestTokenJob(RequestToken request)
    {
        this.request = request;
    }

    @Override
    public void execute()
    {
        Logger.info(request.toString());

        super.send(49, request);
    }

    @Override
    public EventReceiver getListener()
    {
            return receiver;
    }
}
