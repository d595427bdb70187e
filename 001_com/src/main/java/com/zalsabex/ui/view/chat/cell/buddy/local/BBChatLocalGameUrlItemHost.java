package com.zalsabex.ui.view.chat.cell.buddy.local;

import LocalApp.AuthCache.LocalGameURLRawInfo;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyItemHost;
import com.zalsabex.ui.view.chat.cell.view.BBUrlItemUIView;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.ui.control.PopupMenu;

/**
 * A game link one shared oneself in the one-to-one chat, shown as a card that opens the link. Its menu offers
 * delete.
 */
public class BBChatLocalGameUrlItemHost extends BBChatBuddyItemHost
{
    private static final Integer DELETE_ACTION = 0;

    @Override
    public View createUI(Context context)
    {
        return new BBUrlItemUIView(context, 0);
    }

    @Override
    public boolean isRightView(View view)
    {
        return view instanceof BBUrlItemUIView && !((BBUrlItemUIView) view).isRemote();
    }

    @Override
    public int getItemViewType()
    {
        return 20;
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    public void onBindData(View view)
    {
        super.onBindData(view);
        LocalGameURLRawInfo info = ChatMessageCodec.parseGameUrlInfo(((BBBuddyChat) m_data).getContent());
        if (info != null)
        {
            ((BBUrlItemUIView) view).setLink(info.Title, info.Caption, info.ThumbURL, info.URL);
        }
    }

    @Override
    public String getText()
    {
        LocalGameURLRawInfo info = ChatMessageCodec.parseGameUrlInfo(((BBBuddyChat) m_data).getContent());
        return info == null || info.Title == null ? "" : info.Title;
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
