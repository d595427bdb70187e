/*
 * Sends the login details given at construction as command 8. getListener returns null because the
 * receiver field is never assigned, so this job supplies no event receiver.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.request2.BlockingRequest;
import com.ixtefen.android.talktalk.protocol.FBLoginInfo;

public final class FBLoginJob extends BlockingRequest
{
	private FBLoginInfo request;
	private EventReceiver receiver = null;
	
    public FBLoginJob(FBLoginInfo request)
    {
    	this.request = request;
    }

    @Override
    public void execute()
    {
        super.send(8, request);
    }
    
	@Override
	protected EventReceiver getListener()
	{
	    return receiver;
	}
}
