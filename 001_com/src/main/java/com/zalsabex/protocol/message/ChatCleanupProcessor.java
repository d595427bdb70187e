package com.zalsabex.protocol.message;

import RalriZo.RemoveMessageList;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.manager.ChatManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ResponseHandler;

/**
 * Handles the server's order to remove the chats with one user (RemoveMessageList): the chats and
 * the user's unread count go, and "recent_chat_update" refreshes the recent list. Command 56 is
 * this project's choice.
 */
public final class ChatCleanupProcessor extends ResponseHandler {

    @Override
    public final int getCommand() {
        return 56;
    }

    @Override
    public final int getErrorCommand() {
        return 0;
    }

    @Override
    protected final void handleResponse(byte[] buffer, int length) throws Exception {
        RemoveMessageList list = MediaProtocol.parser.parseFrom(buffer, 0, length, RemoveMessageList.class);
        if (list.user_id == null) {
            return;
        }
        Logger.info("remove chats of user %d", list.user_id);
        ChatManager.getInstance().clearUserChats(list.user_id.intValue());
        EventBus2.getNetworkBus().postEvent("recent_chat_update", new BusEvent(list.user_id));
    }

    @Override
    protected final void onTimeoutMessage(String requestId) {
    }
}
