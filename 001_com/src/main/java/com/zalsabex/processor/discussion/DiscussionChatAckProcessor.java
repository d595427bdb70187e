package com.zalsabex.processor.discussion;

import com.sellevel.discussion.S2C.ChatInfoAck;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.discussion.ChatDataManager;
import com.veltenex.log.Logger;
import com.veltenex.protocol.SubCommandProcessor;

import java.io.IOException;

/**
 * The server took a discussion chat this client sent (ChatDataManager): it leaves the send
 * queue, so it is not sent again. Sub-command 9 is this project's choice.
 */
public final class DiscussionChatAckProcessor implements SubCommandProcessor {

    @Override
    public int getCommand() {
        return 9;
    }

    @Override
    public void process(byte[] buffer, int offset, int length) {
        try {
            ChatInfoAck ack = MediaProtocol.wire.parseFrom(buffer, offset, length, ChatInfoAck.class);
            if (ack.MsgId != null) {
                ChatDataManager.getInstance().ack(ack.MsgId);
            }
        } catch (IOException e) {
            Logger.logException(e);
        }
    }
}
