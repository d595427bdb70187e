package com.zalsabex.chat.processor2;

import Auth.S2C.UserNotificationInfo;

import com.zalsabex.video.PushSettings;
import com.zalsabex.video.SettingsResponse;
import com.zalsabex.video.VideoApi;
import com.veltenex.data.RequestId;
import com.veltenex.request.UserNotificationRequest;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.net.AuthRequests;
import com.ixtefen.android.talktalk.protocol.HelloInfoResult;

import java.util.TimeZone;
import java.util.concurrent.Callable;

final class HelloInfoTask implements Callable
{
    final HelloInfoResponseHandler owner;
    final HelloInfoResult helloInfoResult;

    HelloInfoTask(final HelloInfoResponseHandler owner, final HelloInfoResult helloInfoResult) {
        this.owner = owner;
        this.helloInfoResult = helloInfoResult;
    }

    @Override
    public final Object call() throws InterruptedException {
        // A null reply leaves the notification settings untouched, but the video settings below
        // are still fetched.
        UserNotificationInfo info = new UserNotificationRequest().fetch();
        if (info != null) {
        	NotificationSettings.getInstance()._setBoolean("notification", info.Enabled);

        	// The window, the time-zone shift, the server update and the saved zone are touched
        	// only when silence is on; otherwise the saved zone stays as it was.
        	if (info.TimeSilence) {
        		NotificationSettings.getInstance().setDoNotDisturb(true, info.StartTime, info.EndTime);

        		final NotificationSettings instance = NotificationSettings.getInstance();
        		final String timeZone = LocaleHelper.getTimeZone();
                final TimeZone default1 = TimeZone.getDefault();
                // Shift the stored silence window when the device time zone has changed
                if (!timeZone.equals(default1.getID()))
                {
                    // The from and to values just stored are read as times in the saved zone,
                    // converted to device local time and stored again.
                    instance.setDoNotDisturb(true, NotificationSettings.toLocalTime(NotificationSettings.toTimeZoneTime(instance.getDoNotDisturbFrom(), timeZone)), NotificationSettings.toLocalTime(NotificationSettings.toTimeZoneTime(instance.getDoNotDisturbTo(), timeZone)));
                }
                AuthRequests.getInstance();
                AuthRequests.changeNotification(instance._getBoolean("notification", true), instance._getBoolean("donotdisturb", false), instance.getDoNotDisturbFrom(), instance.getDoNotDisturbTo(), 0, new RequestId());
                // Saving the device zone here makes the next run skip the shift unless the zone
                // changes again.
                LocaleHelper.saveTimeZone(default1.getID());
        	}
        }

        SettingsResponse response = VideoApi.getActivitySettings(helloInfoResult.Token);
        if (response != null && response.getSetting() != null) {
        	final PushSettings pushSettings = response.getSetting();
        	NotificationSettings.getInstance().setVideoNotifications(pushSettings.getLike(), pushSettings.getComment(), pushSettings.getVideo(), pushSettings.getFollow());
        }

        return null;
    }
}
