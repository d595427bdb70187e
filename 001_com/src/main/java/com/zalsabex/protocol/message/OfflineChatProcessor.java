package com.zalsabex.protocol.message;

import Auth.Buddy.S2C.ChatInfo;
import Auth.Buddy.S2C.ChatInfo2;
import Auth.Buddy.S2C.ChatInfo2$Builder;

import com.zalsabex.chat.processor.ChatInfoProcessor;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.protocol.ResponseHandler;

/**
 * Handles a buddy chat stored for this user while offline, in the older ChatInfo form (its id is
 * RemoteMsgId). It is turned into a ChatInfo2 and goes the way of a live chat (ChatInfoProcessor):
 * de-duplicated, saved, announced and acked. Command 118 is this project's choice.
 */
public final class OfflineChatProcessor extends ResponseHandler {

    private final ChatInfoProcessor chatInfoProcessor = new ChatInfoProcessor();

    @Override
    public final int getCommand() {
        return 118;
    }

    @Override
    public final int getErrorCommand() {
        return 118;
    }

    @Override
    protected final void handleResponse(byte[] buffer, int length) throws Exception {
        ChatInfo chat = MediaProtocol.parser.parseFrom(buffer, 0, length, ChatInfo.class);
        if (chat.RemoteMsgId == null) {
            Logger.warn("offline chat without id:%s", chat);
            return;
        }
        ChatInfo2$Builder builder = new ChatInfo2$Builder();
        builder.FromId(chat.FromId);
        builder.Message(chat.Message);
        builder.Timestamp(chat.Timestamp);
        builder.MsgId(Long.valueOf(chat.RemoteMsgId.longValue()));
        byte[] data = builder.build().toByteArray();
        chatInfoProcessor.onDataReceived(data, data.length);
    }

    @Override
    protected final void onTimeoutMessage(String requestId) {
        Logger.warn("offline chat failed request_id = %s", requestId);
    }
}
