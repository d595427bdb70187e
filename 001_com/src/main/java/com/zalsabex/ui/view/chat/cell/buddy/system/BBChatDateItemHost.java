package com.zalsabex.ui.view.chat.cell.buddy.system;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyHost;
import com.zalsabex.ui.view.chat.cell.view.BBDateItemUIView;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.log.TimeUtils;

/**
 * The date row BuddyChatViewHost puts before the first message of each day; m_data is that
 * message.
 */
public class BBChatDateItemHost extends BBChatBuddyHost
{
    @Override
    public View createUI(Context context)
    {
        return new BBDateItemUIView(context);
    }

    @Override
    public boolean isRightView(View view)
    {
        return view instanceof BBDateItemUIView;
    }

    @Override
    public int getItemViewType()
    {
        return 3;
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    public void onBindData(View view)
    {
        ((BBDateItemUIView) view).setDate(TimeUtils.formatDateSmart((int) ((BBBuddyChat) m_data).getTimestamp()));
    }
}
