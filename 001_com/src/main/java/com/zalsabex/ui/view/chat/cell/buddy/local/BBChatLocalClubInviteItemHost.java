package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.view.View;

import LocalApp.AuthCache.LocalClubInviteInfo;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyItemHost;
import com.zalsabex.ui.view.chat.cell.view.BBGroupInvitationItemView;
import com.zalsabex.ui.view.chat.cell.view.BBTextItemUIView;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.log.ResourceUtil;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.ui.control.PopupMenu;

/**
 * A club invitation (its content the club, LocalClubInviteInfo), one sent oneself, in the one-to-one chat: a tap on it
 * opens the club's profile (BBGroupInvitationItemView). Its menu offers delete.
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
        return new BBGroupInvitationItemView(context, m_side);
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
        Integer clubId = invitedClub();
        if (clubId != null) {
            ((BBGroupInvitationItemView) view).setClub(clubId);
        }
    }

    /** The club a club invitation ("club.invite", received "club.invite.r") is to; null for other messages. */
    private Integer invitedClub()
    {
        BBBuddyChat chat = (BBBuddyChat) m_data;
        if (chat.getMetatag() == null || !chat.getMetatag().startsWith("club.invite")) {
            return null;
        }
        try {
            return ProtoCodec.parser.parseFrom(chat.getContent(), LocalClubInviteInfo.class).clubId;
        } catch (java.io.IOException unreadable) {
            return null;
        }
    }

    @Override
    public String getText()
    {
        if (invitedClub() != null) {
            return ResourceUtil.getString(R.string.label_club_post_invite);
        }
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
