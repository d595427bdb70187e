/*
 * Logs and sends a channel list request as command 16, answered through ChannelListProcessor.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.request2.BlockingRequest;
import com.ixtefen.android.talktalk.protocol.RequestChannelList;

public final class ChannelListJob extends BlockingRequest {
    private RequestChannelList request;
    /**
     * Package-private and never assigned here, so getListener returns null unless code in this
     * package sets it.
     */
    EventReceiver receiver;

    public ChannelListJob(RequestChannelList request) {
        this.request = request;
    }

	@Override
	public void execute() {
        Logger.info("start %s", request.toString());

		super.send(16, request);
	}

	@Override
	public EventReceiver getListener() {
		return receiver;
	}
}
