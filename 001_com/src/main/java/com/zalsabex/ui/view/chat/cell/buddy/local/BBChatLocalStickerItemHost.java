package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyItemHost;
import com.zalsabex.ui.view.chat.cell.view.BBStickerItemUIView;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.ui.control.PopupMenu;

/**
 * A sticker one sent oneself in the one-to-one chat. Its menu offers delete.
 */
public class BBChatLocalStickerItemHost extends BBChatBuddyItemHost
{
    private static final Integer DELETE_ACTION = 0;

    @Override
    public View createUI(Context context)
    {
        return new BBStickerItemUIView(context, 0);
    }

    @Override
    public boolean isRightView(View view)
    {
        return view instanceof BBStickerItemUIView && !((BBStickerItemUIView) view).isRemote();
    }

    @Override
    public int getItemViewType()
    {
        return 10;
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
        ((BBStickerItemUIView) view).setStickerUrl(ChatMessageCodec.getStickerUrl(((BBBuddyChat) m_data).getContent()));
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
