/*
 * Base for club system message handlers. process finds the club's chat session by "club." plus the
 * club id. Only for a message id not yet in that session does it let the subclass add a chat entry
 * and then call showNotification, which does nothing by default.
 */
package com.zalsabex.club.logic.processor;

import bee.club.cmd.ClubSysMsg;

import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.ChatStore;

public abstract class SystemMessageProcessor
{
    public void process(ClubSysMsg msg)
    {
        // A session must exist for the club, because the lookup result is used without a null
        // check.
        ChatSession session = (ChatSession) ChatStore.getInstance().get("club." + msg.ClubId);
        if (!session.contains(msg.MsgId))
        {
            generateChat(session, msg);
            showNotification(msg, new DBSystemEvent(msg), session);
        }
    }

    protected void showNotification(ClubSysMsg msg, DBSystemEvent dbEvent, ChatSession session)
    {

    }

    protected abstract void generateChat(ChatSession session, ClubSysMsg type);
}
