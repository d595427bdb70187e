/*
 * Sends a create-mobile-room request as command 30, answered by CreateMobileRoomProcessor.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.request2.BlockingRequest;
import com.ixtefen.android.talktalk.protocol.CreateMobileRoom;

public final class CreateMobileRoomJob extends BlockingRequest
{
	private EventReceiver receiver = null;


    /**
     * No constructor sets this, so code in this package must assign it before execute.
     */
    CreateMobileRoom request;

	@Override
	protected EventReceiver getListener()
	{
		return receiver;
	}


	@Override
    public void execute()
    {
            send(30, request);
    }
}
