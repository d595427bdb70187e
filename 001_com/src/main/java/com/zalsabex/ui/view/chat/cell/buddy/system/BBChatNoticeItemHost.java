package com.zalsabex.ui.view.chat.cell.buddy.system;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyHost;
import com.ixtefen.android.widget.BTextView;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.UserInfoManager;

/**
 * A notice in the middle of the one-to-one chat: an update message ("text.u") or, for
 * "screenshot.r", that the buddy took a screenshot of the chat.
 */
public class BBChatNoticeItemHost extends BBChatBuddyHost
{
    @Override
    public View createUI(Context context)
    {
        BTextView label = new BTextView(context);
        label.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        label.setGravity(Gravity.CENTER);
        label.setPadding(Dimens.basePadding, Dimens.basePadding, Dimens.basePadding, Dimens.basePadding);
        label.setTextSize(12);
        label.setTextColor(ResourceUtil.getColor(R.color.time_font_style_color));
        label.setTag(this);
        return label;
    }

    @Override
    public boolean isRightView(View view)
    {
        return view.getTag() instanceof BBChatNoticeItemHost;
    }

    @Override
    public int getItemViewType()
    {
        return 5;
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
        ((BTextView) view).setText(getText());
    }

    @Override
    public String getText()
    {
        BBBuddyChat chat = (BBBuddyChat) m_data;
        if (chat.getMetatag() != null && chat.getMetatag().startsWith("screenshot"))
        {
            BBUserInfo user = UserInfoManager.getInstance().getUserInfo(chat.getFromId());
            return String.format(ResourceUtil.getString(R.string.s_screenshot), user == null ? "" : user.getDisplayName());
        }
        String message = ChatMessageCodec.getUpdateMessage(chat.getContent());
        return message == null ? "" : message;
    }
}
