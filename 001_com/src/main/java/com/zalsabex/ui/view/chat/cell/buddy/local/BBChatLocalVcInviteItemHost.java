package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyItemHost;
import com.zalsabex.ui.view.chat.cell.view.BBTextItemUIView;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.ui.control.PopupMenu;

/**
 * A voice-call invitation one sent oneself: the invitation label and the text that came with it
 * (ChatMessageCodec.createVideoInviteChat). Its menu offers delete.
 */
public class BBChatLocalVcInviteItemHost extends BBChatBuddyItemHost
{
    private static final Integer DELETE_ACTION = 0;

    @Override
    public View createUI(Context context)
    {
        return new BBTextItemUIView(context, 0);
    }

    @Override
    public boolean isRightView(View view)
    {
        return view instanceof BBTextItemUIView && !((BBTextItemUIView) view).isRemote();
    }

    @Override
    public int getItemViewType()
    {
        return 16;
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
        String label = ResourceUtil.getString(R.string.text_voice_call_invitation);
        String text = ChatMessageCodec.extractPlainText(((BBBuddyChat) m_data).getContent());
        return text.isEmpty() ? label : label + "\n" + text;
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
