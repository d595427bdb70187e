package com.zalsabex.ui.view.chat.cell.buddy.local;

import LocalApp.AuthCache.LocalLocationRawInfo;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyItemHost;
import com.zalsabex.ui.view.chat.cell.view.BBMapItemUIView;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.geo.GeoPoint;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.ui.control.PopupMenu;

/**
 * A place one shared oneself in the one-to-one chat; a tap opens it. A whisper location carries its whisper
 * key (the sub metatag). Its menu offers delete.
 */
public class BBChatLocalLocationItemHost extends BBChatBuddyItemHost
{
    private static final Integer DELETE_ACTION = 0;

    /** The view's side (0 one's own, 3 the buddy's) and the item type; BBChatRemoteLocationItemHost passes its own. */
    private final int m_side;
    private final int m_type;

    public BBChatLocalLocationItemHost()
    {
        this(0, 12);
    }

    protected BBChatLocalLocationItemHost(int side, int type)
    {
        m_side = side;
        m_type = type;
    }

    @Override
    public View createUI(Context context)
    {
        return new BBMapItemUIView(context, m_side);
    }

    @Override
    public boolean isRightView(View view)
    {
        return view instanceof BBMapItemUIView && ((BBMapItemUIView) view).isRemote() == (m_side == 3);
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
        BBBuddyChat chat = (BBBuddyChat) m_data;
        GeoPoint point = null;
        LocalLocationRawInfo info = ChatMessageCodec.parseLocationInfo(chat.getContent());
        if (info != null)
        {
            point = new GeoPoint(info.Latitude, info.Longitude);
            point.title = point.label = info.Title;
        }
        ((BBMapItemUIView) view).setLocation(point, chat.isWhisperType() ? chat.getSubMetaTag() : null);
    }

    @Override
    public String getText()
    {
        LocalLocationRawInfo info = ChatMessageCodec.parseLocationInfo(((BBBuddyChat) m_data).getContent());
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
