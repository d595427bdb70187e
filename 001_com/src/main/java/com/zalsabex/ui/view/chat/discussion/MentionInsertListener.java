/*
 * Inserts an @mention into this chat's input box when an event names this discussion and carries a
 * user. Events for another discussion, or with no user, are ignored.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.util.Pair;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.notify.Listener;
import com.veltenex.ui.control.BTChatEditText;

final class MentionInsertListener implements Listener
{
    final BTDiscussionChatView chatView;

    MentionInsertListener(final BTDiscussionChatView chatView)
    {
        this.chatView = chatView;
    }

    @Override
    public final void fire(final Object data)
    {
        Pair<Long, BBUserInfo> pair = (Pair<Long, BBUserInfo>) data;
        if (pair.first == this.chatView.discussionId && pair.second != null)
        {
            ((BTChatEditText) this.chatView.inputEditText).insertMention(pair.second.getDisplayName(), (int) pair.second.getUserId());
        }
    }
}
