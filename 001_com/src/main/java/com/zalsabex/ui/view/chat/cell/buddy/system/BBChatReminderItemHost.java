package com.zalsabex.ui.view.chat.cell.buddy.system;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyHost;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.ixtefen.android.widget.BTextView;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;

/**
 * The row BuddyChatViewHost puts at the end of a chat with a user who is neither a buddy nor
 * blacklisted: a button to add them, which opens their profile (where they can be added or
 * blocked). m_data is a placeholder chat that holds only the user (fromId and user info).
 */
public class BBChatReminderItemHost extends BBChatBuddyHost
{
    @Override
    public View createUI(Context context)
    {
        BTextView button = new BTextView(context);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(-1, -2);
        button.setLayoutParams(params);
        button.setGravity(Gravity.CENTER);
        button.setPadding(Dimens.basePadding, Dimens.basePadding, Dimens.basePadding, Dimens.basePadding);
        button.setTextSize(14);
        button.setBackgroundResource(R.drawable.zalsabex_stranger_msg_btn_unpressed);
        button.setText(ResourceUtil.getString(R.string.title_add_friends));
        button.setTag(this);
        return button;
    }

    @Override
    public boolean isRightView(View view)
    {
        return view.getTag() instanceof BBChatReminderItemHost;
    }

    @Override
    public int getItemViewType()
    {
        return 37;
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    public void onBindData(View view)
    {
        view.setTag(this);
        final int userId = ((BBBuddyChat) m_data).getFromId();
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View clicked)
            {
                BTUserInfoActivity.startProfile(clicked.getContext(), userId);
            }
        });
    }

    @Override
    public String getText()
    {
        return "";
    }
}
