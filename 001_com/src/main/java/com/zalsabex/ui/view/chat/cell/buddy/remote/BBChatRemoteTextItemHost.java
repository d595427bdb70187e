package com.zalsabex.ui.view.chat.cell.buddy.remote;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyItemHost;
import com.zalsabex.ui.view.chat.cell.view.BBTextItemUIView;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.ui.control.PopupMenu;

/**
 * A text message of another user's in the one-to-one chat. Its menu offers copy and delete.
 */
public class BBChatRemoteTextItemHost extends BBChatBuddyItemHost
{
    private static final Integer DELETE_ACTION = 0;
    private static final Integer COPY_ACTION = 1;

    @Override
    public View createUI(Context context)
    {
        return new BBTextItemUIView(context, 3);
    }

    @Override
    public boolean isRightView(View view)
    {
        return view instanceof BBTextItemUIView && ((BBTextItemUIView) view).isRemote();
    }

    @Override
    public int getItemViewType()
    {
        return 2;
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
    protected void onCreatePopupMenu(PopupMenu popupMenu)
    {
        popupMenu.addItemWithTitle(R.string.bt_copy, -999, COPY_ACTION);
        popupMenu.addItemWithTitle(R.string.label_delete, R.drawable.menu_delete, DELETE_ACTION);
    }

    @Override
    protected void onMenuItemClick(Object tag)
    {
        BBBuddyChat chat = (BBBuddyChat) m_data;
        if (COPY_ACTION.equals(tag))
        {
            ClipboardManager clipboard = (ClipboardManager) AppContext.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, getText()));
        }
        else if (DELETE_ACTION.equals(tag))
        {
            ChatManager.getInstance().removeChatMessage(chat.getMsgid(), chat.getUserId());
            RecentChatManager.getInstance().refresh(chat.getUserId());
        }
    }
}
