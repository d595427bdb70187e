package com.zalsabex.ui.view.chat.cell.buddy.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyItemHost;
import com.zalsabex.ui.view.chat.cell.view.BBTextItemUIView;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.ui.control.PopupMenu;

/**
 * The row BuddyChatCellFactory falls back on for a message whose metatag this version does not
 * know: a bubble saying the message is not supported. Its menu offers delete.
 */
public class UnsupportedChatCell extends BBChatBuddyItemHost
{
    private static final Integer DELETE_ACTION = 0;

    private boolean isRemote()
    {
        return !isLocal();
    }

    @Override
    public View createUI(Context context)
    {
        return new BBTextItemUIView(context, isRemote() ? 3 : 0);
    }

    @Override
    public boolean isRightView(View view)
    {
        return view instanceof BBTextItemUIView && ((BBTextItemUIView) view).isRemote() == isRemote();
    }

    @Override
    public int getItemViewType()
    {
        return 0;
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
        ((BBTextItemUIView) view).setText(ResourceUtil.getString(R.string.label_message_unsupported));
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
