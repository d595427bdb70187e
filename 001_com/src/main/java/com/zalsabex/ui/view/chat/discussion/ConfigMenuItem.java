/*
 * Title bar badge item for a chat view. It draws the menu icon and, when tapped, opens the
 * discussion configuration screen for that chat.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

final class ConfigMenuItem extends BadgeItem
{
    final BTDiscussionChatView chatView;

    ConfigMenuItem(final BTDiscussionChatView btdiscussionchatview)
    {
        chatView = btdiscussionchatview;
    }

    @Override
    public final int getDrawable()
    {
        return R.drawable.titlebar_ic_menu_a;
    }

    /**
     * Reads the activity, discussion id and event session id from the chat view at tap time. The
     * screen always opens for the current discussion and session.
     */
    @Override
    public final void doAction(View paramView)
    {
        BTDiscussionConfigActivity.start(
                chatView.getActivity(),
                chatView.discussionId,
                chatView.getEventSessionID()
                );
    }
}
