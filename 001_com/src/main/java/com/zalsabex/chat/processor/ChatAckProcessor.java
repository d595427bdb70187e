/*
 * Handles command 131, the server's chat acknowledgements. It parses the ack and logs first-ack
 * latency for messages with a recorded send timestamp. It then schedules a task that updates the
 * stored chat and publishes the ack to the send request's live data. Timeouts only log a warning.
 */
package com.zalsabex.chat.processor;

import Auth.Buddy.S2C.Chat2Ack;

import com.veltenex.log.Logger;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.net.AuthRequests;
import com.veltenex.protocol.ResponseHandler;
import com.veltenex.request.ChatRequestCompanion;
import com.veltenex.request.SendChatRequest;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.chatcodec.MediaProtocol;

public final class ChatAckProcessor extends ResponseHandler
{

    public ChatAckProcessor()
    {
    }

    @Override
    public final int getCommand()
    {
        return 131;
    }

    @Override
    public final int getErrorCommand()
    {
        return getCommand();
    }

    @Override
    protected final void handleResponse(byte abyte0[], int i) throws Exception
    {
        Chat2Ack chat2ack = MediaProtocol.parser.parseFrom(abyte0, 0, i, Chat2Ack.class);
        Logger.debug("chat ack message:%s", new Object[] {
            chat2ack
        });
        // Each timestamp is removed after use, so latency is logged once per message id; for
        // example, a message sent at 1000 ms and acked at 1250 ms logs "id:250".
        if (AuthRequests.msgTimestamps.containsKey(chat2ack.MsgId))
        {
            long l = AuthRequests.msgTimestamps.get(chat2ack.MsgId).longValue();
            AuthRequests.msgTimestamps.remove(chat2ack.MsgId);
            l = System.currentTimeMillis() - l;
            Logger.info((new StringBuilder()).append(chat2ack.MsgId).append(":").append(l).toString(), "chat_msg_first_ack", MyInfoManager.getMyUserId());
        }
        // The database update is only scheduled here, and the live data post follows right away,
        // so observers can see the ack before the stored state changes.
        LoopScheduler.getInstance().execute(new ChatAckTask(this, chat2ack));
        ChatRequestCompanion companion = SendChatRequest.companion;
        SendChatRequest.getLiveData().postValue(chat2ack);
    }

    @Override
    protected final void onTimeoutMessage(String s)
    {
        Logger.warn("chat ack failed request_id = %s", new Object[] {
            s
        });
    }
}
