package com.zalsabex.protocol.message;

import RalriZo.MessageIdList;
import RalriZo.ObjMessageIdList;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.net.DiscussionChatProxy;
import com.veltenex.protocol.ResponseHandler;

/**
 * Handles the ids of new group-chat messages that the server announces while the user is online
 * (MessageIdList, one list per discussion): the ids are queued and their bodies asked for (command
 * 55, answered through ChatMessageAckProcessor). Command 57 is this project's choice.
 */
public final class ChatMessageSyncProcessor extends ResponseHandler {

    @Override
    public final int getCommand() {
        return 57;
    }

    @Override
    public final int getErrorCommand() {
        return 0;
    }

    @Override
    protected final void handleResponse(byte[] buffer, int length) throws Exception {
        MessageIdList list = MediaProtocol.parser.parseFrom(buffer, 0, length, MessageIdList.class);
        if (list.obj_list == null || list.obj_list.isEmpty()) {
            return;
        }
        Logger.debug("new group message ids=%s", list.obj_list);
        DiscussionChatProxy proxy = DiscussionChatProxy.getInstance();
        for (ObjMessageIdList objList : list.obj_list) {
            if (objList.obj_id != null && objList.message_id_list != null) {
                proxy.addPendingMessageIds(objList.obj_id.longValue(), objList.message_id_list);
            }
        }
        DiscussionChatProxy.requestPendingMessages();
    }

    @Override
    protected final void onTimeoutMessage(String requestId) {
    }
}
