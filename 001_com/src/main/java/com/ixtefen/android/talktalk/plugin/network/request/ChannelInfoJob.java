/*
 * Sends a channel info request as command 17, the command ChannelInfoProcessor handles.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.request2.BlockingRequest;
import com.ixtefen.android.talktalk.protocol.RequestChannelInfo;

public final class ChannelInfoJob extends BlockingRequest
{
    private EventReceiver receiver = null;
    /**
     * Public and set by no constructor, so callers assign it before execute; otherwise send is
     * given null.
     */
    public RequestChannelInfo request;
    
    @Override
    public void execute()
    {
        super.send(17, request);
    }

    @Override
    protected EventReceiver getListener()
    {
            return receiver;
    }
}
