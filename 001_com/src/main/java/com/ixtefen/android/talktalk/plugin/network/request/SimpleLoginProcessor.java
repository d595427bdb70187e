/*
 * Handles command 2 login replies: each body is parsed as LoginUserInfo, the command's code text
 * is logged, and the result is posted under "simpleLoginEvent" with key "data".
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.CodeMap;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.LoginUserInfo;
import java.io.IOException;

public final class SimpleLoginProcessor extends PacketHandler
{

    @Override
    public int commandId()
    {
        return 2;
    }

    @Override
    public void handlePacket(byte[] body, int len) throws IOException
    {
    
    	Logger.debug("LOGIN JOB -- processor receive response --");
    	
        // If parseFrom throws IOException, the exception leaves handlePacket after only the debug
        // line, with no code logged and no event posted.
        LoginUserInfo response = PacketRegistry.wire.parseFrom(body, 0, len, LoginUserInfo.class);
        
        logMessage(CodeMap.lookupCode(2));
        Event2 simpleLoginEvent = new Event2( "simpleLoginEvent" );
        simpleLoginEvent.put("data", response);

        EventBus2.post(simpleLoginEvent);
    }
}
