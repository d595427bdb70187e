/*
 * Handles the reminder dialog's answer. Either answer stamps new_release_app_last_reminder, which
 * restarts the waits in showNewReleaseReminder. On confirm, it requests the APK-update JSON for
 * LatestVersionCallback if AppConfig.retryScheduled is set, and otherwise opens the app's store
 * details page. It then clears AppUpdateConfig.reminderDialog and logs CANCEL or OK with the user
 * id.
 */
package com.zalsabex.appupdate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.app.ClientUpdateUrls;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.file.DownloadManager;
import com.veltenex.ui.control.BaseResultListener;

final class UpdateReminderListener implements BaseResultListener
{
    final UpdateReminderDialog dialog;

    UpdateReminderListener(UpdateReminderDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onResult(boolean canceled)
    {
        AppUpdateConfig.getInstance()._setInt("new_release_app_last_reminder", TimeUtils.currentUnixSeconds());
        if (!canceled)
        {
            if (AppConfig.retryScheduled)
            {
                //send the request
                DownloadManager.getInstance().downloadWithKey(
                        ClientUpdateUrls.cdnApkUpdateUrl,
                        "apk_update", new LatestVersionCallback(this));
            }
            else
            {
                try
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zalsabex"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getApplication().startActivity(intent);
                }
                catch (ActivityNotFoundException anfe) {
                    // If no activity handles the first URI, the same details page is opened
                    // through the web URL instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zalsabex"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getApplication().startActivity(intent);
                }
            }
        }

        // After this, isReminderShowing returns false until showNewReleaseReminder builds another
        // dialog.
        AppUpdateConfig.getInstance().reminderDialog = null;

        String event = canceled ? "CANCEL" : "OK";
        Logger.logEvent(event, "update_reminder", MyInfoManager.getMyUserId());
    }
}
