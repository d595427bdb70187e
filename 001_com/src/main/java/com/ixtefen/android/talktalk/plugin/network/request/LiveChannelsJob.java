/*
 * Sends a channels request as command 31, whose reply LiveChannelsProcessor posts.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.request2.BlockingRequest;
import com.ixtefen.android.talktalk.protocol.ChannelsRequest;

public final class LiveChannelsJob extends BlockingRequest {
    private EventReceiver receiver = null;

    /**
     * Package-private with no constructor, so it must be assigned before execute.
     */
    ChannelsRequest request;
    
    @Override
    protected EventReceiver getListener() {
            return receiver;
    }
    
    
    @Override
    public void execute() {
        super.send(31, request);
    }
}
