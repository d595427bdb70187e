/*
 * Handles command 21, a club chat message sent by another member. It finds the chat session keyed
 * "club.<ClubId>" and ignores messages whose MsgId is already there. Otherwise it turns the
 * message into a stored chat through BTClubChatManager, adds it to the session and passes it to
 * BBClubChatProxyManager. Every path after the null check sends an ack, including for duplicates
 * and for messages that could not be converted.
 */
package com.zalsabex.club.logic.processor;

import bee.club.cmd.ClubChat;

import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.network.club.ClubMessageAck;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.ChatStore;
import com.veltenex.proto.ProtoCodec;

public class BTClubChatOthersProcessor extends BinaryMessageHandler
{

    public static final String CMD_TAG = ".CLUB_CHAT_OTHERS";
    Logger mLogger = GameContext.getInstance().getLogger();

    public int getCommand()
    {
        return 21;
    }

    @Override
    public void processLogic(byte[] buffer, int offset, int length) throws Exception
    {
        ClubChat chat = ProtoCodec.codec.parseFrom(buffer, offset, length, ClubChat.class);
        if (chat == null || chat.Msg == null)
        {
            return;
        }

        // For example, ClubId 42 gives the session key "club.42".
        String senderId = "club." + chat.ClubId;
        ChatSession session = (ChatSession) ChatStore.getInstance().get(senderId);
        // Checking for duplicates before generateChat keeps a redelivered MsgId from being stored
        // twice.
        if (session.contains(chat.MsgId))
        {
            // message has been added to session, simply ack.
            ackMessage(chat.MsgId);
            return;
        }

        DBClubChatInfo dbChatInfo = BTClubChatManager.getInstance().generateChat(chat);
        if (dbChatInfo == null)
        {
            ackMessage(chat.MsgId);
            return;
        }

        BTClubChatItem item = new BTClubChatItem(dbChatInfo);
        session.addChat(item);

        BBClubChatProxyManager.getInstance().onClubChatArrived(item);

        // ack the chat
        ackMessage(chat.MsgId);
    }

    /**
     * Each call starts a new ClubMessageAck request for that message id.
     */
    private void ackMessage(Long msgId)
    {
        new ClubMessageAck(msgId).start();
    }
}
