package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyItemHost;
import com.zalsabex.ui.view.chat.cell.view.BBTextItemUIView;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.ui.control.PopupMenu;

/**
 * A club invitation (the invitation text the content holds), one sent oneself, in the one-to-one chat. Its menu offers delete.
 */
public class BBChatLocalClubInviteItemHost extends BBChatBuddyItemHost
{
    private static final Integer DELETE_ACTION = 0;

    /** The view's side (0 one's own, 3 the buddy's) and the item type; subclasses and their remote twins pass their own. */
    private final int m_side;
    private final int m_type;

    public BBChatLocalClubInviteItemHost()
    {
        this(0, 35);
    }

    protected BBChatLocalClubInviteItemHost(int side, int type)
    {
        m_side = side;
        m_type = type;
    }

    @Override
    public View createUI(Context context)
    {
        return new BBTextItemUIView(context, m_side);
    }

    @Override
    public boolean isRightView(View view)
    {
        return view instanceof BBTextItemUIView && ((BBTextItemUIView) view).isRemote() == (m_side == 3);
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
        ((BBTextItemUIView) view).setText(getText());
    }

    @Override
    public String getText()
    {
        return ChatMessageCodec.decodeUtf8(((BBBuddyChat) m_data).getContent());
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
