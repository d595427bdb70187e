/*
 * Bus listener on the main thread for a config view. It closes the screen once the current
 * discussion is left, and removes local traces of it when the user asked to leave.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class DiscussionLeaveEventHandler extends MainThreadListener
{
    final BTDiscussionConfigView configView;

    DiscussionLeaveEventHandler(final BTDiscussionConfigView btdiscussionconfigview)
    {
        configView = btdiscussionconfigview;
    }

    @Override
    public final void onEvent(BusEvent busevent)
    {
        // The event data must be a Long holding the discussion id; events for other discussions
        // are ignored.
        long l = ((Long)busevent.data).longValue();
        if (l == configView.discussionId)
        {
            // Hides the indicator and cleans up before the checks that follow, whether or not the
            // leave was requested.
            configView._hideOp();
            configView.cleanUp();
            // Only a requested leave removes local state. It deletes the unread count keyed
            // "group." plus the group id (for example group id 42 gives "group.42"), the stored
            // discussion config and the recent chat entry. It then sets result -1, which is
            // Activity.RESULT_OK.
            if (configView.leaveRequested)
            {
                UnreadCountManager.getInstance().removeUnread((new StringBuilder()).append("group.").append(configView.discussion.getGroupId()).toString());
                BBSettingsConfigManager.getInstance().removeDiscussionConfig(configView.discussion.getGroupId());
                RecentChatManager.getInstance().removeDiscussionRecent(Long.valueOf(l));
                configView.getActivity().setResult(-1);
            }
            // The activity finishes in both cases.
            configView.finishActivity();
        }
    }
}
