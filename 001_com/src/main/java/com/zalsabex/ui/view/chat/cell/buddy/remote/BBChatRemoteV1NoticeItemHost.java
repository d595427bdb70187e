package com.zalsabex.ui.view.chat.cell.buddy.remote;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyHost;
import com.ixtefen.android.widget.BTextView;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;

/**
 * An update notice ("v1.text.u") from the buddy's side, shown in the middle of the chat: the message of its
 * LocalChatUpdateMsgInfo content.
 */
public class BBChatRemoteV1NoticeItemHost extends BBChatBuddyHost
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
        return view.getTag() instanceof BBChatRemoteV1NoticeItemHost;
    }

    @Override
    public int getItemViewType()
    {
        return 7;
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
        String message = ChatMessageCodec.getUpdateMessage(((BBBuddyChat) m_data).getContent());
        return message == null ? "" : message;
    }
}
