package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.notify.Listener;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.control.BTChatEditText;

final class UserMentionListener implements Listener
{
    final BTDiscussionChatView chatView;

    UserMentionListener(final BTDiscussionChatView chatView)
    {
        this.chatView = chatView;
    }

    @Override
    public final void fire(final Object data)
    {
        int userId = (int) data;
        // removeMentionTrigger runs before insertMention, so the typed trigger is gone before the
        // display name from UserInfoManager is added.
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
        ((BTChatEditText) this.chatView.inputEditText).removeMentionTrigger();
        ((BTChatEditText) this.chatView.inputEditText).insertMention(userInfo.getDisplayName(), userId);
    }
}
