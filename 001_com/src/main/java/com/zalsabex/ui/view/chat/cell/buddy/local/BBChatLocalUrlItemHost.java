package com.zalsabex.ui.view.chat.cell.buddy.local;

import LocalApp.AuthCache.LocalURLRawInfo;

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
 * A link one shared oneself in the one-to-one chat, shown as a card that opens the link. Its menu offers
 * delete.
 */
public class BBChatLocalUrlItemHost extends BBChatBuddyItemHost
{
    private static final Integer DELETE_ACTION = 0;

    /** The view's side (0 one's own, 3 the buddy's) and the item type; BBChatRemoteUrlItemHost passes its own. */
    private final int m_side;
    private final int m_type;

    public BBChatLocalUrlItemHost()
    {
        this(0, 18);
    }

    protected BBChatLocalUrlItemHost(int side, int type)
    {
        m_side = side;
        m_type = type;
    }

    @Override
    public View createUI(Context context)
    {
        return new BBUrlItemUIView(context, m_side);
    }

    @Override
    public boolean isRightView(View view)
    {
        return view instanceof BBUrlItemUIView && ((BBUrlItemUIView) view).isRemote() == (m_side == 3);
    }

    @Override
    public int getItemViewType()
    {
        return m_type;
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
        LocalURLRawInfo info = ChatMessageCodec.parseUrlInfo(((BBBuddyChat) m_data).getContent());
        if (info != null)
        {
            ((BBUrlItemUIView) view).setLink(info.Title, info.Caption, info.ThumbURL, info.URL);
        }
    }

    @Override
    public String getText()
    {
        LocalURLRawInfo info = ChatMessageCodec.parseUrlInfo(((BBBuddyChat) m_data).getContent());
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
