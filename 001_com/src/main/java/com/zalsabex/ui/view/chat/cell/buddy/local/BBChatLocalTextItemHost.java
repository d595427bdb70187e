package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyItemHost;
import com.zalsabex.ui.view.chat.cell.view.BBTextItemUIView;
import com.zalsabex.ui.view.chat.selection.BTChatSelectionActivity;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.data.transfer.TextTransferable;
import com.veltenex.manager.ClipboardHelper;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.ui.control.PopupMenu;

/**
 * A text message of one's own in the one-to-one chat. Its menu offers copy, forward (the chat
 * selection opens, and the chat picked there offers to send the text) and delete.
 */
public class BBChatLocalTextItemHost extends BBChatBuddyItemHost
{
    private static final Integer DELETE_ACTION = 0;
    private static final Integer COPY_ACTION = 1;
    private static final Integer FORWARD_ACTION = 2;

    /** The view's side (0 one's own, 3 the buddy's) and the item type; BBChatRemoteTextItemHost passes its own. */
    private final int m_side;
    private final int m_type;

    public BBChatLocalTextItemHost()
    {
        this(0, 1);
    }

    protected BBChatLocalTextItemHost(int side, int type)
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
    protected void onCreatePopupMenu(PopupMenu popupMenu)
    {
        popupMenu.addItemWithTitle(R.string.bt_copy, -999, COPY_ACTION);
        popupMenu.addItemWithTitle(R.string.bt_forward, -999, FORWARD_ACTION);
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
        else if (FORWARD_ACTION.equals(tag))
        {
            ClipboardHelper.getInstance().setLastTransferable(new TextTransferable(getText()));
            BTChatSelectionActivity.startSelection(AppContext.getApplication());
        }
        else if (DELETE_ACTION.equals(tag))
        {
            ChatManager.getInstance().removeChatMessage(chat.getMsgid(), chat.getUserId());
            RecentChatManager.getInstance().refresh(chat.getUserId());
        }
    }
}
