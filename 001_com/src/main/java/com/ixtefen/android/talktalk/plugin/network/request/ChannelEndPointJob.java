/*
 * Sends a channel endpoint request as command 27 and lets callers get the answer through
 * getEndPoint. The ChannelEndPointEventReceiver returned by getListener fills endPoint and
 * releases the job once ChannelEndPointProcessor has posted the parsed reply.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.request2.BlockingRequest;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;
import com.ixtefen.android.talktalk.protocol.RequestChannelEndPoint;

public final class ChannelEndPointJob extends BlockingRequest
{
    /**
     * Package-private so the receiver can fill it; it stays null until a reply is stored.
     */
    ChannelEndPointInfo endPoint;
    private RequestChannelEndPoint request;
    private EventReceiver receiver = new ChannelEndPointEventReceiver(this);
    
    public ChannelEndPointJob(RequestChannelEndPoint request) {
        this.request = request;  
    }
    
    @Override
    public void execute()
    {
        Logger.info(request.toString());
        super.send(27, request);
    }

    @Override
    public EventReceiver getListener()
    {
            return receiver;
    }
    
    public ChannelEndPointInfo getEndPoint() {
        this.executeBlocking();
        if (endPoint != null) {
        	Logger.info("get endpoint %s", endPoint.toString());
        	
        } else {
        	Logger.error("failed to get endpoint");
        }
    	
    	// Callers must handle null, the case logged above as a failure.
    	return endPoint;
    }
}
