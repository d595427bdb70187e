/*
 * Handles command 17 replies by parsing them as ChannelSimpleInfoList, logging the command's code
 * text and posting the list under "ChannelSimpleInfoListEvent" with key "data". Text received for
 * this command is treated as a timeout and only logged.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.CodeMap;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.ChannelSimpleInfoList;
import java.io.IOException;

public final class ChannelInfoProcessor extends PacketHandler
{
	
	@Override
	public int commandId(){
		return 17;
	}
	
	@Override
	public void handlePacket(byte[] body, int len) throws IOException
	{
	    ChannelSimpleInfoList result = PacketRegistry.wire.parseFrom(body, 0, len, ChannelSimpleInfoList.class);

	    // Runs only after a successful parse; an IOException from parseFrom skips both this log
	    // and the post.
	    logMessage(CodeMap.lookupCode(17));

	    Event2 sndEvent = new Event2( "ChannelSimpleInfoListEvent" );		
	    sndEvent.put( "data", result );
	    EventBus2.post(sndEvent);
	}

    @Override
    public void handleText(String text)
    {
        Logger.error("time out %s", text);
    }
}
