/*
 * Sends a RequestUserInfoList as command 129, whose reply RequestUserInfoListProcessor posts.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.request2.BlockingRequest;
import com.ixtefen.android.talktalk.protocol.RequestUserInfoList;

public final class RequestUserInfoListJob extends BlockingRequest
{
	/**
	 * Built with the no-argument constructor and no field is set in this class before it is sent.
	 */
	private RequestUserInfoList request = new RequestUserInfoList();
	private EventReceiver receiver = null;

    @Override
	protected EventReceiver getListener()
	{
		return receiver;
	}

    @Override
    public void execute()
    {
        super.send(129, request);
    }
}
