package com.zalsabex.protocol.message;

import Auth.Buddy.S2C.RemoteChatAck;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.manager.ChatManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.protocol.ResponseHandler;

/**
 * Handles the peer's receipt (RemoteChatAck, the older form of RemoteChat2Ack) for a chat this
 * client sent: the stored chat goes to state 2 (received) and "remote_chat_ack" is posted. Command
 * 105 is this project's choice.
 */
public final class ChatStatusProcessor extends ResponseHandler {

    @Override
    public final int getCommand() {
        return 105;
    }

    @Override
    public final int getErrorCommand() {
        return 105;
    }

    @Override
    protected final void handleResponse(byte[] buffer, int length) throws Exception {
        RemoteChatAck ack = MediaProtocol.parser.parseFrom(buffer, 0, length, RemoteChatAck.class);
        BBBuddyChat chat = ChatManager.getChatById(ack.MsgId.longValue());
        if (chat == null || !UserDatabase.getChatDao().hasChat(chat.getMsgid())) {
            Logger.warn("no chat for remote ack:%s", ack);
            return;
        }
        BusEvent event = new BusEvent(chat);
        if (chat.getState() == 0) {
            EventBus2.getNetworkBus().postEvent("chat_server_ack", event);
        }
        chat.setState(2);
        UserDatabase.getChatDao().updateChat(chat);
        UserDatabase.getChatDao().updateLastChatTime(ack.FromId.intValue(), chat.getCreatetime());
        EventBus2.getNetworkBus().postEvent("remote_chat_ack", event);
    }

    @Override
    protected final void onTimeoutMessage(String requestId) {
        Logger.warn("chat status failed request_id = %s", requestId);
    }
}
