/*
 * Spinner listener that changes the notification mode of the config view's discussion group. It
 * records which toast the next save should show, mirrors the choice in the spinner and on the
 * view, and saves the group config.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.R;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.control.SpinnerItemSelectedListener;

final class NotificationModeSelectedListener
    implements SpinnerItemSelectedListener
{
    final BTDiscussionConfigView configView;

    NotificationModeSelectedListener(final BTDiscussionConfigView btdiscussionconfigview)
    {
        configView = btdiscussionconfigview;
    }

    @Override
    public final void onItemSelected(int i)
    {
        // Loads the stored config for the group and edits it in place; the same object is saved at
        // the end.
        BBUserChatConfigInfo bbuserchatconfiginfo = BBSettingsConfigManager.getInstance().getDiscussionConfig(configView.discussion.getGroupId());
        switch (i)
        {
        // Index 0 stores mode 1, shows the on toast at once, queues the same toast for the save
        // callback, and marks notifications enabled.
        case 0:
            bbuserchatconfiginfo.notificationMode = 1;
            configView.pendingToastRes = R.string.hud_notification_on;
            ToastManager.showToastRes(R.string.hud_notification_on);
            BTDiscussionConfigView.setNotificationEnabled(configView, true);
            break;

        // Index 1 stores mode 3 and queues the silent toast, but shows nothing now. Notifications
        // stay marked enabled.
        case 1:
            bbuserchatconfiginfo.notificationMode = 3;
            configView.pendingToastRes = R.string.hud_notification_group_silent;
            BTDiscussionConfigView.setNotificationEnabled(configView, true);
            break;

        // Index 2 stores mode 2, queues the off toast and marks notifications disabled.
        case 2:
            bbuserchatconfiginfo.notificationMode = 2;
            configView.pendingToastRes = R.string.hud_notification_off;
            BTDiscussionConfigView.setNotificationEnabled(configView, false);
            break;

        // Any other index changes nothing in the config, yet the selection and save below still
        // run.
        default:
            break;
        }
        configView.notificationSpinner.setSelection(i);
        BBSettingsConfigManager.getInstance().saveDiscussionConfig(configView.discussion.getGroupId(), bbuserchatconfiginfo);
    }
}
