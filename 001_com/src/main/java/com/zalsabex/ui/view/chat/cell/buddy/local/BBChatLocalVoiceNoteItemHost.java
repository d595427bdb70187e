package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyItemHost;
import com.zalsabex.ui.view.chat.cell.view.BBVoiceItemUIView;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.ui.control.PopupMenu;

/**
 * A voice note one sent oneself in the one-to-one chat (ChatMessageCodec.createVoiceNoteChat: the note's
 * id and length). A tap hands the row to the chat's auto-play (BuddyChatViewHost listens on
 * ManagerHub.blockNotifier), which plays it and the unplayed notes after it. Its menu offers
 * delete.
 */
public class BBChatLocalVoiceNoteItemHost extends BBChatBuddyItemHost
{
    private static final Integer DELETE_ACTION = 0;

    @Override
    public View createUI(Context context)
    {
        return new BBVoiceItemUIView(context, 0);
    }

    @Override
    public boolean isRightView(View view)
    {
        return view instanceof BBVoiceItemUIView && !((BBVoiceItemUIView) view).isRemote();
    }

    @Override
    public int getItemViewType()
    {
        return 38;
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    /** The note's id, or null when the content does not parse. */
    public final String getVoiceId()
    {
        return ChatMessageCodec.extractVoiceNote(((BBBuddyChat) m_data).getContent(), new StringBuffer(), new StringBuffer());
    }

    /** The id of the note, which the auto-play queue plays. */
    public final String getLocalVoiceNote()
    {
        return getVoiceId();
    }

    @Override
    public void onBindData(View view)
    {
        super.onBindData(view);
        StringBuffer name = new StringBuffer();
        StringBuffer length = new StringBuffer();
        ChatMessageCodec.extractVoiceNote(((BBBuddyChat) m_data).getContent(), name, length);
        BBVoiceItemUIView voiceView = (BBVoiceItemUIView) view;
        voiceView.setVoiceNoteInfo(name.toString(), length.length() == 0 ? 0 : Integer.parseInt(length.toString()),
                ((BBBuddyChat) m_data).getState() != 5);
        voiceView.getClickableView().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View clicked)
            {
                ManagerHub.getInstance().blockNotifier().fire(BBChatLocalVoiceNoteItemHost.this);
            }
        });
    }

    @Override
    public String getText()
    {
        return "";
    }

    @Override
    protected void onCreatePopupMenu(PopupMenu popupMenu)
    {
        popupMenu.addItemWithTitle(R.string.label_delete, R.drawable.menu_delete, DELETE_ACTION);
    }

    @Override
    protected void onMenuItemClick(Object tag)
    {
        if (DELETE_ACTION.equals(tag))
        {
            BBBuddyChat chat = (BBBuddyChat) m_data;
            ChatManager.getInstance().removeChatMessage(chat.getMsgid(), chat.getUserId());
            RecentChatManager.getInstance().refresh(chat.getUserId());
        }
    }
}
