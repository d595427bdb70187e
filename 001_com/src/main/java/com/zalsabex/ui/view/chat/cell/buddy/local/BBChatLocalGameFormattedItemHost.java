package com.zalsabex.ui.view.chat.cell.buddy.local;

import LocalApp.AuthCache.LocalGameFormattedRawInfo;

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
 * A game message (title, detail, thumbnail and link), one sent oneself, in the one-to-one chat. Its menu offers delete.
 */
public class BBChatLocalGameFormattedItemHost extends BBChatBuddyItemHost
{
    private static final Integer DELETE_ACTION = 0;

    /** The view's side (0 one's own, 3 the buddy's) and the item type; subclasses and their remote twins pass their own. */
    private final int m_side;
    private final int m_type;

    public BBChatLocalGameFormattedItemHost()
    {
        this(0, 27);
    }

    protected BBChatLocalGameFormattedItemHost(int side, int type)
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
        String[] link = parseLink(((BBBuddyChat) m_data).getContent());
        if (link != null)
        {
            ((BBUrlItemUIView) view).setLink(link[0], link[1], link[2], link[3]);
        }
    }

    @Override
    public String getText()
    {
        String[] link = parseLink(((BBBuddyChat) m_data).getContent());
        return link == null || link[0] == null ? "" : link[0];
    }

    /** The card's title, detail, thumbnail url and link from the message content, or null when it doesn't parse. */
    protected String[] parseLink(byte[] content)
    {
        LocalGameFormattedRawInfo info = ChatMessageCodec.parseGameFormattedInfo(content);
        return info == null ? null : new String[] {info.Title, info.Detail, info.ThumbUrl, info.Url};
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
