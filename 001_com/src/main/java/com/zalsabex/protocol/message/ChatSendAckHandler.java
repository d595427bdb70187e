package com.zalsabex.protocol.message;

import Auth.Buddy.S2C.ChatAck;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.manager.ChatMessageQueue;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.protocol.ResponseHandler;

/**
 * Handles the server's ack (ChatAck, the older form of Chat2Ack) for a chat this client sent: the
 * chat leaves the send queue and, unless the peer has already received it (state 2), goes to state
 * 1 and "chat_server_ack" is posted. It is also the timeout listener for chat sends: a send with no
 * ack is logged, and the connection is dropped so that the queue resends after reconnecting.
 * Command 101 is this project's choice.
 */
public final class ChatSendAckHandler extends ResponseHandler {

    @Override
    public final int getCommand() {
        return 101;
    }

    @Override
    public final int getErrorCommand() {
        return 101;
    }

    @Override
    protected final void handleResponse(byte[] buffer, int length) throws Exception {
        ChatAck ack = MediaProtocol.parser.parseFrom(buffer, 0, length, ChatAck.class);
        Logger.debug("chat send ack:%s", ack);
        BBBuddyChat chat = (BBBuddyChat) ChatMessageQueue.getInstance().ack(ack.MsgId.longValue());
        if (chat != null && UserDatabase.getChatDao().hasChat(chat.getMsgid()) && chat.getState() != 2) {
            chat.setState(1);
            UserDatabase.getChatDao().updateChat(chat);
            EventBus2.getNetworkBus().postEvent("chat_server_ack", new BusEvent(chat));
        }
    }

    @Override
    protected final void onTimeoutMessage(String requestId) {
        Logger.warn("chat send ack timed out request_id = %s", requestId);
    }
}
