package com.zalsabex.ui.view.chat.cell.buddy.local;

import LocalApp.AuthCache.LocalContactRawInfo;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyItemHost;
import com.zalsabex.ui.view.chat.cell.view.BBContactItemUIView;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.control.PopupMenu;

/**
 * A contact card one shared oneself in the one-to-one chat (ChatMessageCodec.createContactChat); a tap
 * opens that user's profile. Its menu offers delete.
 */
public class BBChatLocalVCardItemHost extends BBChatBuddyItemHost
{
    private static final Integer DELETE_ACTION = 0;

    @Override
    public View createUI(Context context)
    {
        return new BBContactItemUIView(context, 0);
    }

    @Override
    public boolean isRightView(View view)
    {
        return view instanceof BBContactItemUIView && !((BBContactItemUIView) view).isRemote();
    }

    @Override
    public int getItemViewType()
    {
        return 23;
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    private int getContactId()
    {
        LocalContactRawInfo info = ChatMessageCodec.parseContactInfo(((BBBuddyChat) m_data).getContent());
        return info == null || info.userid == null ? 0 : info.userid;
    }

    @Override
    public void onBindData(View view)
    {
        super.onBindData(view);
        ((BBContactItemUIView) view).setContact(getContactId());
    }

    @Override
    public String getText()
    {
        BBUserInfo info = UserInfoManager.getInstance().getUserInfo(getContactId());
        return info == null ? "" : info.getDisplayName();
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
