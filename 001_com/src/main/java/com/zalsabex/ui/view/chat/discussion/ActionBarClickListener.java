/*
 * Opens the online member popup under the action bar when the bar is clicked, turning the title
 * icon half a turn first. Nothing happens while chatView has no popup.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

final class ActionBarClickListener implements View.OnClickListener
{
    final BTDiscussionChatView chatView;

    ActionBarClickListener(final BTDiscussionChatView chatView)
    {
        super();
        this.chatView = chatView;
    }

    @Override
    public final void onClick(final View v)
    {
        if (this.chatView.onlineMemberPopup != null)
        {
            this.chatView.m_actionBar.rotateTitleIcon(180.0f);
            this.chatView.onlineMemberPopup.show(this.chatView.m_actionBar);
        }
    }
}
