/*
 * Handles replies for command 94: a binary packet is parsed as a TopupReply, logged by its code
 * and posted on EventBus2 as a TopupOutcomeEvent carrying the reply under "data", while a text
 * callback posts only the timeout event.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.CodeMap;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.TopupReply;
import java.io.IOException;

public final class TopupResponseHandler
  extends PacketHandler
{
  @Override
  public final int commandId()
  {
    return 94;
  }
  
  @Override
  public final void handlePacket(byte[] paramArrayOfByte, int paramInt) throws IOException
  {
    // Only the first paramInt bytes are read; if parsing throws, the IOException leaves the method
    // before any event is posted.
    TopupReply localTopupReply = PacketRegistry.wire.parseFrom(paramArrayOfByte, 0, paramInt, TopupReply.class);
    logMessage(CodeMap.lookupCode(94));
    Event2 localEvent2 = new Event2("TopupOutcomeEvent");
    localEvent2.put("data", localTopupReply);
    EventBus2.post(localEvent2);
  }
  
  @Override
  public final void handleText(String paramString)
  {
    // The text itself is ignored and the posted event carries no payload.
    EventBus2.post("TOPUP_TIMEOUT_EVENT");
  }
}
