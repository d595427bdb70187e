/*
 * Requests the category list unless the shared flag BTBarSessionManager.categoryRequested is
 * already set; in that case getNetworkPacket yields null instead of a packet.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.handler.EventHandler;

public class GetCategoryRequest extends TCPBarNetworkRequest {

	public GetCategoryRequest(EventHandler handler) {
		super(handler);
	}

    @Override
    protected NetworkPacket getNetworkPacket() {
    	/*
    	 * This is to prevent the category request being sent multiple times.
    	 */
    	if(!BTBarSessionManager.categoryRequested){
    	
    		RequestObjectList.Builder builder = new RequestObjectList.Builder();
    		builder.requestid(getId().getValue());
    		return new NetworkPacket(163, 7, builder.build().toByteArray());
    	}
    	return null;
    }

	@Override
	protected String getResponseEvent() {
		return "get_category_received";
	}


}
