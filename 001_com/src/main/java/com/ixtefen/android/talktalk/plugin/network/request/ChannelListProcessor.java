/*
 * Handles command 16 replies: after the base handler runs, the body is parsed as ChannelIdInfoList
 * and logged, then posted under an action chosen by the list's Type. Ent, mobile and live show
 * lists share one event built by ChannelListEventFactory, while hot and my-channel lists each get
 * their own action. Text received for this command is logged as a timeout.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.CodeMap;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.ChannelIdInfoList;
import com.ixtefen.android.talktalk.protocol.RequestChannelList.RequestChannelType;
import java.io.IOException;

public final class ChannelListProcessor extends PacketHandler {
    @Override
    public int commandId() {
        return 16;
    }

    @Override
    public void handlePacket(byte[] body, int len) throws IOException
    {
        super.handlePacket(body, len);
        ChannelIdInfoList result = PacketRegistry.wire.parseFrom(body, 0, len, ChannelIdInfoList.class);

        logMessage(CodeMap.lookupCode(16));
        Logger.info("onProcess %s", result.toString());
        
        Event2 sndEvent = null;

        // Type is compared with each RequestChannelType value in turn; for example a MobileChannel
        // reply falls to the fourth branch and goes out as "EntChannelIdInfoListEvent", the same
        // action as an EntChannel reply. A Type matching none of the five values posts nothing.
        if (result.Type.intValue() == RequestChannelType.EntChannel.getValue()) {
            EventBus2.post(ChannelListEventFactory.create(result));
        } else if ( result.Type.intValue() == RequestChannelType.HotChannel.getValue() ) {
            sndEvent = new Event2("HotChannelIdInfoListEvent");
            sndEvent.put( "data", result );
            EventBus2.post(sndEvent);
        } else if( result.Type.intValue() == RequestChannelType.MyChannel.getValue() ) {
            sndEvent = new Event2( "MyChannelIdInfoListEvent" );		
            sndEvent.put( "data", result );
            EventBus2.post(sndEvent);
        } else if( result.Type.intValue() == RequestChannelType.MobileChannel.getValue() ) {
            EventBus2.post(ChannelListEventFactory.create(result));
        } else if( result.Type.intValue() == RequestChannelType.LiveShow.getValue() ) {
        	EventBus2.post(ChannelListEventFactory.create(result));
        }
    }

    @Override
    public void handleText(String text)
    {
        Logger.error("time out %s", text);
    }
}
