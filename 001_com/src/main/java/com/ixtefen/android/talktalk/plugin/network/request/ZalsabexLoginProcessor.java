/*
 * Handles command 9 login replies: after a debug line, each body is parsed as
 * ZalsabexLoginResponse, its code text is logged, and the result is posted with key "data".
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.CodeMap;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;
import java.io.IOException;

/**
 * Parses command 9 replies and posts them as "ZalsaBexLoginEvent", the action
 * ZalsabexLoginEventReceiver filters on.
 */
public final class ZalsabexLoginProcessor extends PacketHandler
{

    @Override
    public int commandId()
    {
        return 9;
    }

    @Override
    public void handlePacket(byte[] body, int len) throws IOException
    {
    
    	Logger.debug("LOGIN JOB -- receive response --");

        // A parse failure throws IOException before the post, so no "ZalsaBexLoginEvent" goes out
        // and the waiting job's response stays unset.
        ZalsabexLoginResponse response = PacketRegistry.wire.parseFrom(body, 0, len, ZalsabexLoginResponse.class);
        
        logMessage(CodeMap.lookupCode(9));
        Event2 simpleLoginEvent = new Event2( "ZalsaBexLoginEvent" );
        simpleLoginEvent.put("data", response);

        EventBus2.post(simpleLoginEvent);
    }
}
