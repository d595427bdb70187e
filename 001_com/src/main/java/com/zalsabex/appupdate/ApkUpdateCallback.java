/*
 * Handles the downloaded APK-update JSON. When app_version exceeds 637, the version is recorded
 * and one of two things happens. If the APK is not yet in the temporary download path, a download
 * is scheduled through BTAppUpdateService. If the file is already there, a notification is posted
 * that opens the package installer on it. That notification is throttled by a timestamp kept in
 * AppUpdateConfig.
 */
package com.zalsabex.appupdate;

import android.content.Intent;
import android.net.Uri;

import com.zalsabex.resource.StringRes;
import com.veltenex.app.AppContext;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.NotificationHelper;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.file.JsonDownloadHandler;
import com.veltenex.notification.NotificationDataBuilder;
import com.veltenex.service.BTAppUpdateService;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

final class ApkUpdateCallback extends JsonDownloadHandler
{
    final AppUpdateConfig config;

    ApkUpdateCallback(AppUpdateConfig config)
    {
        super();
        this.config = config;
    }

    @Override
    protected final void onJSonObject(JSONObject object) throws JSONException
    {
        int appVersion = object.getInt("app_version");
        // Versions at or below 637 are ignored entirely, so nothing is stored, scheduled or shown.
        if (appVersion > 637)
        {
            // This is stored before the file check, so showNewReleaseReminder and
            // isNewReleaseUnchecked see the newer version whether or not the APK exists yet.
            config._setInt("new_release_app_version", appVersion);
            String apkUrl = object.getString("app_url");
            String filename = object.getString("app_name");
            String sig = object.getString("app_sig");

            File file = new File(StoragePaths.getInstance().getDownloadTmpPath(filename));
            boolean fileExist = file.exists();
            // A missing file means the APK still has to be fetched. Here the last scheduleUpdate
            // argument is false, whereas LatestVersionCallback passes true.
            if (!fileExist)
            {
                BTAppUpdateService.scheduleUpdate(AppContext.getApplication(), appVersion, apkUrl, filename, sig, false);
            }
            else
            {
                int apkUpdateReminder = config._getInt("apk_update_reminder", 0);
                // The interval is 60 seconds in debug mode and 172800 seconds otherwise. Example:
                // with a stored reminder of 1000 in a release build, the next notification is
                // allowed only once the clock passes 173800.
                int reminderInterval = SignatureVerifier.debugMode ? 60 : 60*60*24*2;
                if ((apkUpdateReminder + reminderInterval) < TimeUtils.currentUnixSeconds())
                {
                    // The timestamp is written before posting, so callbacks arriving within the
                    // interval do not post the notification again.
                    config._setInt("apk_update_reminder", TimeUtils.currentUnixSeconds());

                    NotificationHelper notifyHelper = NotificationHelper.getInstance();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    notifyHelper.showNotification(NotificationDataBuilder.create().setId(64)
                            .setType(11)
                            .setIntent(intent)
                            .setMessageAndContent(ResourceUtil.getString(StringRes.title_click_to_install))
                            .setStacked(false)
                            .setMetadata(file.getAbsolutePath())
                            .build());

                }
            }
        }
    }
}
