package com.zalsabex.ui.view.chat.cell.buddy.local;

import com.zalsabex.ui.view.chat.cell.buddy.BBChatVoiceNoteItemHost;

/**
 * A voice note one sent oneself in the one-to-one chat (ChatMessageCodec.createVoiceNoteChat: the note's
 * id and length). A tap hands the row to the chat's auto-play (BuddyChatViewHost listens on
 * ManagerHub.blockNotifier), which plays it and the unplayed notes after it. Its menu offers
 * delete.
 */
public class BBChatLocalVoiceNoteItemHost extends BBChatVoiceNoteItemHost
{
    public BBChatLocalVoiceNoteItemHost()
    {
        super(0, 38);
    }

    /** The id of the note, which the auto-play queue plays. */
    public final String getLocalVoiceNote()
    {
        return getVoiceId();
    }
}
