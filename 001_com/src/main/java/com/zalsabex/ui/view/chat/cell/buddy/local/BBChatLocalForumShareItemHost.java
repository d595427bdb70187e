package com.zalsabex.ui.view.chat.cell.buddy.local;

import LocalApp.AuthCache.LocalForumShareAttachmentRawUrl;
import LocalApp.AuthCache.LocalForumShareInfo;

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
 * A shared bar thread (title, text and, for a link share, its thumbnail and link), one sent oneself, in the one-to-one chat. Its menu offers delete.
 */
public class BBChatLocalForumShareItemHost extends BBChatBuddyItemHost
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
        return 33;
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
        LocalForumShareInfo info = ChatMessageCodec.parseForumShareInfo(((BBBuddyChat) m_data).getContent());
        if (info != null)
        {
            String thumb = null;
            String url = null;
            if (info.attachment != null && !info.attachment.isEmpty() && "url".equals(info.attachment.get(0).tag))
            {
                LocalForumShareAttachmentRawUrl link = ChatMessageCodec.parseForumShareUrlAttachment(info.attachment.get(0).info.toByteArray());
                if (link != null)
                {
                    thumb = link.thumbUrl;
                    url = link.url;
                }
            }
            ((BBUrlItemUIView) view).setLink(info.title, info.content, thumb, url);
        }
    }

    @Override
    public String getText()
    {
        LocalForumShareInfo info = ChatMessageCodec.parseForumShareInfo(((BBBuddyChat) m_data).getContent());
        return info == null || info.title == null ? "" : info.title;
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
