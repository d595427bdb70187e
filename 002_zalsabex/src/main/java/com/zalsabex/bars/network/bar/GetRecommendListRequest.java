/*
 * Requests the recommended list by sending the list version kept in LocalStorage along with the
 * request id; replies arrive under get_recommended_list_received.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.handler.EventHandler;

public class GetRecommendListRequest extends TCPBarNetworkRequest {

	public GetRecommendListRequest(EventHandler handler) {
		super(handler);
	}

    @Override
    protected NetworkPacket getNetworkPacket() {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        // The version is read here rather than in the constructor, so a version stored between
        // creating the request and sending it is the one sent.
        builder.version(LocalStorage.getInstance().getRecommendListVersion());
        builder.requestid(getId().getValue());
        return new NetworkPacket(163, 3, builder.build().toByteArray());
    }

	@Override
	protected String getResponseEvent() {
		return "get_recommended_list_received";
	}

}
