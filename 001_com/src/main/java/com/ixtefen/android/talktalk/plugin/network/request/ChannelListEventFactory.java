/*
 * Builds the "EntChannelIdInfoListEvent" event, carrying a channel id list under "data";
 * ChannelListProcessor uses it for three list types.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.protocol.ChannelIdInfoList;

public final class ChannelListEventFactory {
	public static Event2 create(ChannelIdInfoList channelList) {
		Event2 e = new Event2("EntChannelIdInfoListEvent");
		e.put("data", channelList);
		return e;
	}
}
