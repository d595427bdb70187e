package com.zalsabex.ui.view.chat.cell.buddy;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.ui.base.DataItem;

/**
 * A row of the one-to-one chat list (BuddyChatAdapter): a message, a date or unread marker, or
 * the buddy reminder. m_data holds the BBBuddyChat the row shows. BuddyChatCellFactory makes the
 * row from the chat's metatag and binds the chat.
 */
public abstract class BBChatBuddyHost extends DataItem {

    /** The session the row belongs to, e.g. "chat.42" for buddy 42. */
    public String sessionKey;

    public void bind(BBBuddyChat chat) {
        setData(chat);
    }

    /**
     * Whether the row shows state that changes while it is on screen (a running whisper
     * countdown, a transfer in progress), so the visible part of the list must be redrawn.
     */
    public boolean needsRefresh() {
        return false;
    }

    /** The message's text, for the notice of a message that arrives while the list is scrolled up. */
    public String getText() {
        return ChatMessageCodec.extractPlainText(((BBBuddyChat) m_data).getContent());
    }
}
