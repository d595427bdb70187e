package com.zalsabex.ui.view.chat.cell.buddy.remote;

import com.zalsabex.ui.view.chat.cell.buddy.BBChatVoiceNoteItemHost;
import com.veltenex.bean.BBBuddyChat;

/**
 * A voice note the buddy sent in the one-to-one chat (ChatMessageCodec.createVoiceNoteChat: the note's
 * id and length). A tap hands the row to the chat's auto-play (BuddyChatViewHost listens on
 * ManagerHub.blockNotifier), which plays it and the unplayed notes after it. Its menu offers
 * delete.
 */
public class BBChatRemoteVoiceNoteItemHost extends BBChatVoiceNoteItemHost
{
    public BBChatRemoteVoiceNoteItemHost()
    {
        super(3, 39);
    }

    /** The id of the note, which the auto-play queue plays. */
    public final String getVoiceNote()
    {
        return getVoiceId();
    }

    /** A received note that has not been played yet (state 5 marks a played one). */
    public final boolean isUnplayed()
    {
        return ((BBBuddyChat) m_data).getState() != 5;
    }

    /** Only notes not played yet start by themselves after the tapped one. */
    public final boolean shouldAutoPlay()
    {
        return isUnplayed();
    }
}
