package com.zalsabex.ui.view.chat.cell.buddy.remote;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyItemHost;
import com.zalsabex.ui.view.chat.cell.view.BBTextItemUIView;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.ui.control.PopupMenu;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The record of a voice call the buddy started: "Voice call" and, when the call was connected, its length.
 * The content is the JSON object ChatMessageCodec.createVideoCallChat writes ("state",
 * "duration" in seconds). Its menu offers delete.
 */
public class BBChatRemoteCallItemHost extends BBChatBuddyItemHost
{
    private static final Integer DELETE_ACTION = 0;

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
        return 9;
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
        String label = ResourceUtil.getString(R.string.text_chat_history_voice_call);
        try
        {
            JSONObject json = new JSONObject(ChatMessageCodec.decodeUtf8(((BBBuddyChat) m_data).getContent()));
            int duration = json.optInt("duration", 0);
            if (duration > 0)
            {
                return label + " " + TimeUtils.formatDuration(duration);
            }
        }
        catch (JSONException e)
        {
            Logger.exception(e);
        }
        return label;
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
