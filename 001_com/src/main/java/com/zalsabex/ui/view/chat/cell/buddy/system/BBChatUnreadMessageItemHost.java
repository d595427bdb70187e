package com.zalsabex.ui.view.chat.cell.buddy.system;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyHost;
import com.ixtefen.android.widget.BTextView;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;

/**
 * The marker BuddyChatViewHost puts in front of the first unread message. It shows no data of its
 * own (m_data is an empty chat).
 */
public class BBChatUnreadMessageItemHost extends BBChatBuddyHost
{
    @Override
    public View createUI(Context context)
    {
        BTextView label = new BTextView(context);
        label.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, Dimens.basePadding, 0, Dimens.basePadding);
        label.setTextSize(12);
        label.setTextColor(ResourceUtil.getColor(R.color.unread_message_font_style_color));
        label.setBackgroundResource(R.drawable.unread_label);
        label.setText(ResourceUtil.getString(R.string.tt_unread_messages));
        label.setTag(this);
        return label;
    }

    @Override
    public boolean isRightView(View view)
    {
        return view.getTag() instanceof BBChatUnreadMessageItemHost;
    }

    @Override
    public int getItemViewType()
    {
        return 4;
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    public void onBindData(View view)
    {
    }
}
