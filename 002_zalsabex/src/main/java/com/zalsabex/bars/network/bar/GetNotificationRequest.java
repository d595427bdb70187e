/*
 * Requests notifications while letting only one such request be built at a time, tracked by a
 * static flag shared by every instance.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.util.Log2;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.handler.EventHandler;

public class GetNotificationRequest extends TCPBarNetworkRequest {
	/**
	 * Set to true the first time a packet is built. Until other code sets it back to false, each
	 * later instance logs and returns null from getNetworkPacket.
	 */
	public static boolean inRequest = false;
    public GetNotificationRequest(EventHandler handler) {
        super(handler);
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
    	if (inRequest)
    	{
    		Log2.info("Another request is ongoing, so ignore this request");
    		return null;
    	}    	
    	inRequest = true;
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();
        builder.requestid(getId().getValue());
        return new NetworkPacket(163, 11,
                 builder.build().toByteArray());
    }

    @Override
    protected String getResponseEvent() {
        return "get_notification_received";
    }

	
}
