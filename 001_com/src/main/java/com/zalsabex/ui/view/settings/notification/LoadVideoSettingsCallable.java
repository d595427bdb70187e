/*
 * Fetches the current user's video activity settings on a background thread. Only a non-null
 * response with code 0 yields its setting object. Any other outcome returns null, which
 * LoadSettingsContinuation skips.
 */
package com.zalsabex.ui.view.settings.notification;

import java.util.concurrent.Callable;

import com.zalsabex.video.SettingsResponse;
import com.zalsabex.video.VideoApi;
import com.veltenex.manager.UserInfoManager;

final class LoadVideoSettingsCallable implements Callable {
    final BTSettingNotificationView view;

    LoadVideoSettingsCallable(BTSettingNotificationView view) {
        this.view = view;
    }

    @Override
    public final Object call() {
        SettingsResponse settingsResponse = VideoApi.getActivitySettings(UserInfoManager.getInstance().getRequestTag());
        if (settingsResponse != null && settingsResponse.getCode() == 0) {
            return settingsResponse.getSetting();
        }
        return null;
    }
}
