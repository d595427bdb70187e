package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyItemHost;
import com.zalsabex.ui.view.chat.cell.view.BBImageItemUIView;
import com.zalsabex.ui.view.chat.cell.view.BBWhisperImageItemUIView;
import com.zalsabex.ui.view.chat.selection.BTChatSelectionActivity;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.data.ImageInfo;
import com.veltenex.manager.ClipboardHelper;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.ui.control.PopupMenu;

/**
 * A photo one sent oneself ("img") in the one-to-one chat: its thumbnail, the Thumb of the LocalMediaRawInfo
 * content (the full image when there is no thumbnail). Its menu offers forward (the chat selection opens, and the
 * chat picked there offers to send the photo; not for a whisper) and delete.
 */
public class BBChatLocalImageItemHost extends BBChatBuddyItemHost
{
    private static final Integer DELETE_ACTION = 0;
    private static final Integer FORWARD_ACTION = 2;

    /** The view's side (0 one's own, 3 the buddy's) and the item type; BBChatBuddyBaseHost passes its own. */
    private final int m_side;
    private final int m_type;

    public BBChatLocalImageItemHost()
    {
        this(0, 25);
    }

    protected BBChatLocalImageItemHost(int side, int type)
    {
        m_side = side;
        m_type = type;
    }

    @Override
    public View createUI(Context context)
    {
        // a whisper received (type other than 0) shows locked, its photo kept under the photo's name
        if (m_side == 3 && ((BBBuddyChat) m_data).isWhisperType())
        {
            StringBuffer full = new StringBuffer();
            ChatMessageCodec.extractMediaInfo(((BBBuddyChat) m_data).getContent(), full, new StringBuffer());
            return new BBWhisperImageItemUIView(context, m_side, full.toString());
        }
        return new BBImageItemUIView(context, m_side);
    }

    @Override
    public boolean isRightView(View view)
    {
        if (m_side == 3 && ((BBBuddyChat) m_data).isWhisperType())
        {
            return false;
        }
        return view instanceof BBImageItemUIView && ((BBImageItemUIView) view).isRemote() == (m_side == 3);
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
        StringBuffer full = new StringBuffer();
        StringBuffer thumb = new StringBuffer();
        ChatMessageCodec.extractMediaInfo(((BBBuddyChat) m_data).getContent(), full, thumb);
        String image = thumb.length() == 0 || "null".equals(thumb.toString()) ? full.toString() : thumb.toString();
        if (view instanceof BBWhisperImageItemUIView)
        {
            BBBuddyChat chat = (BBBuddyChat) m_data;
            ((BBWhisperImageItemUIView) view).setWhisperTimer(chat.getMsgid() + ";0;" + chat.getUserId(), chat.getWhisperTimer());
            ((BBWhisperImageItemUIView) view).setImageUrl(image, full.toString());
            return;
        }
        ((BBImageItemUIView) view).setImage(image);
    }

    @Override
    public String getText()
    {
        return "";
    }

    @Override
    protected void onCreatePopupMenu(PopupMenu popupMenu)
    {
        if (!((BBBuddyChat) m_data).isWhisperType())
        {
            popupMenu.addItemWithTitle(R.string.bt_forward, -999, FORWARD_ACTION);
        }
        popupMenu.addItemWithTitle(R.string.label_delete, R.drawable.menu_delete, DELETE_ACTION);
    }

    @Override
    protected void onMenuItemClick(Object tag)
    {
        if (FORWARD_ACTION.equals(tag))
        {
            StringBuffer full = new StringBuffer();
            StringBuffer thumb = new StringBuffer();
            ChatMessageCodec.extractMediaInfo(((BBBuddyChat) m_data).getContent(), full, thumb);
            ImageInfo photo = new ImageInfo();
            photo.setFileId(full.toString());
            photo.setThumbFileId(thumb.toString());
            ClipboardHelper.getInstance().setLastTransferable(photo);
            BTChatSelectionActivity.startSelection(AppContext.getApplication());
        }
        else if (DELETE_ACTION.equals(tag))
        {
            BBBuddyChat chat = (BBBuddyChat) m_data;
            ChatManager.getInstance().removeChatMessage(chat.getMsgid(), chat.getUserId());
            RecentChatManager.getInstance().refresh(chat.getUserId());
        }
    }
}
