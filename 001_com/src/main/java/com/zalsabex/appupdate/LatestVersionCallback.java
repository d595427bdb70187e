/*
 * Handles the APK-update JSON fetched when the user confirms the reminder. A version at or below
 * 637 shows an up-to-date toast. A newer one is scheduled through BTAppUpdateService with the last
 * argument true, without checking for an existing file or storing the version.
 */
package com.zalsabex.appupdate;

import com.zalsabex.R;
import com.veltenex.app.AppContext;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.file.JsonDownloadHandler;
import com.veltenex.service.BTAppUpdateService;

import org.json.JSONException;
import org.json.JSONObject;

final class LatestVersionCallback extends JsonDownloadHandler
{
    final UpdateReminderListener listener;

    LatestVersionCallback(UpdateReminderListener listener)
    {
        super();
        this.listener = listener;
    }

    @Override
    protected final void onJSonObject(JSONObject object) throws JSONException
    {
        int version = object.getInt("app_version");
        if (version <= 637)
        {
            ToastManager.showToastRes(R.string.label_your_app_up_to_date);
        }
        else
        {
            int updateVersion = version;
            String apkUrl = object.getString("app_url");
            String filename = object.getString("app_name");
            String sig = object.getString("app_sig");
            int fileSize = object.getInt("file_size");

            BTAppUpdateService.scheduleUpdate(AppContext.getApplication(), updateVersion, apkUrl, filename, sig, true);
        }
    }
}
