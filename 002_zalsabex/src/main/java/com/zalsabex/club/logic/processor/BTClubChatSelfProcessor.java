/*
 * Handles command 14, the server's confirmation of a club chat sent by this client. A valid
 * response removes MsgId from the sending queue, marks the stored chat as sent (state 1), caches
 * it and posts "grp_msg_ack" with the chat item. An ack is then sent for MsgId. If no chat is
 * stored under that id, only the queue removal and the ack happen.
 */
package com.zalsabex.club.logic.processor;

import bee.club.cmd.CommonResponse;

import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.manager.BBClubChatSendingQueue;
import com.zalsabex.club.network.club.ClubMessageAck;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.manager.ChatCacheManager;
import com.veltenex.proto.ProtoCodec;

public class BTClubChatSelfProcessor extends BinaryMessageHandler
{
    Logger mLogger = GameContext.getInstance().getLogger();
    public static final String CMD_TAG = ".CLUB_CHAT_SELF";

    public int getCommand()
    {
        return 14;
    }

    @Override
    public void processLogic(byte[] content, int offset, int length) throws Exception
    {
        CommonResponse response = ProtoCodec.codec.parseFrom(content, offset, length, CommonResponse.class);
        if (!isValid(response))
        {
            return;
        }
        // first remove from the sending queue
        BBClubChatSendingQueue.getInstance().ack(response.MsgId);

        // The stored chat is looked up by the server's MsgId, so it must have been saved under
        // that id when it was queued.
        ClubChatInfoDao chatDao = DatabaseManager.getInstance().getClubChatInfoDao();
        DBClubChatInfo dbChatInfo = chatDao.get(response.MsgId);
        if (dbChatInfo != null)
        {
        	// mark the chat as sent
        	dbChatInfo.setState(1);
        	// It is saved before caching and posting, so the cache, the event and the database all
        	// see state 1.
        	chatDao.save(dbChatInfo);
        	
            BTClubChatItem chatItem = new BTClubChatItem(dbChatInfo);
            ChatCacheManager.getInstance().put(chatItem);
            EventBus.getInstance().post("grp_msg_ack", new BaseEvent(chatItem));
        }

        // ack the chat
        new ClubMessageAck(response.MsgId).start();
    }

    /**
     * Requires ErrorCode 0 and a RequestId; MsgId itself is not checked here.
     */
    private boolean isValid(CommonResponse response)
    {
        return response != null && response.ErrorCode == 0 && response.RequestId != null;
    }
}
