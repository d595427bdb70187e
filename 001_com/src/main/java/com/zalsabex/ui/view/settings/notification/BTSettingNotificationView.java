/*
 * Builds the notification settings screen and owns the NotificationSettingsState that every
 * listener and continuation here reads and writes. On init it shows a Google Play services banner
 * matched to the device status and draws the checkboxes from stored NotificationSettings. It also
 * fetches the video sub-options in the background. Each checkbox change goes through a listener
 * that may start a server request off the UI thread. The request's continuation then runs on the
 * UI thread and either stores the state or calls refreshAppSettings to rebuild the screen from
 * stored values.
 */
package com.zalsabex.ui.view.settings.notification;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class BTSettingNotificationView extends BBBaseCloseActionView {
    /**
     * Result of the Play services availability check, read by the click listeners to build their
     * resolution intents; it keeps its default 0 when SMS verification skips the check.
     */
    int googlePlayStatus;
    /**
     * Rows dimmed together with the video checkboxes; each loop covers every entry, so the order
     * does not matter.
     */
    private int[] videoOptionAreaIds = {R.id.notification_video_like_option_area,
            R.id.notification_video_new_option_area,
            R.id.notification_video_comment_option_area,
            R.id.notification_video_follow_option_area};
    /**
     * Video sub-option checkboxes, enabled or disabled together by setVideoOptionsEnabled.
     */
    private int[] videoOptionIds = {R.id.notification_video_like,
            R.id.notification_video_comment,
            R.id.notification_video_new,
            R.id.notification_video_follow};
    /**
     * Rows of the app sub-options, dimmed when the master switch is off.
     */
    private int[] appOptionAreaIds = {R.id.notification_app_sound_area,
            R.id.notification_app_vibrate_area,
            R.id.notification_app_friend_request_area,
            R.id.notification_video_activity_request_area};
    /**
     * Package-visible so AppMasterCheckListener can dim and disable the same checkboxes without a
     * full refresh.
     */
    int[] appOptionIds = {R.id.notification_app_sound,
            R.id.notification_app_vibrate,
            R.id.notification_app_friend_request,
            R.id.notification_video_activity_request};

    /**
     * Listeners are created once per view and the same instances are passed again on every
     * refresh.
     */
    private CompoundButton.OnCheckedChangeListener soundListener = new SoundCheckListener(this);
    private CompoundButton.OnCheckedChangeListener vibrationListener = new VibrationCheckListener(this);
    private CompoundButton.OnCheckedChangeListener friendRequestListener = new FriendRequestCheckListener(this);
    private CompoundButton.OnCheckedChangeListener appMasterListener = new AppMasterCheckListener(this);
    private CompoundButton.OnCheckedChangeListener videoMasterListener = new VideoMasterCheckListener(this);
    private CompoundButton.OnCheckedChangeListener videoOptionListener = new VideoOptionsCheckListener(this);

    /**
     * Holds the user's latest choices; listeners write it before a request and failure paths
     * reload it from stored settings.
     */
    final NotificationSettingsState state = new NotificationSettingsState((byte) 0);

    public BTSettingNotificationView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_setting_notification;
    }

    @Override
    public void onViewInit() {

        super.onViewInit();

        setCaption(ResourceUtil.getString(R.string.label_notifications));

        // With SMS verification on, the Play services banner and all status handling are skipped.
        if (AppConfig.smsVerifyEnabled) {
            findViewById(R.id.layout_google_play).setVisibility(View.GONE);
        } else {
            final TextView text_google_play = (TextView) findViewById(R.id.text_google_play);
            final Button ok_btn = (Button) findViewById(R.id.ok_btn);

            googlePlayStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppContext.getApplication());

            // The Google Play banner stays hidden when services are available or only need an update
            if (googlePlayStatus != ConnectionResult.SUCCESS && googlePlayStatus != ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                findViewById(R.id.layout_google_play).setVisibility(View.VISIBLE);
                // Default action for the visible banner; the sign-in and recoverable-error cases
                // below replace it, because a later setOnClickListener call overrides this one.
                ok_btn.setOnClickListener(new PlayServiceFixClickListener(this));
            } else {
                findViewById(R.id.layout_google_play).setVisibility(View.GONE);
            }

            // Picks the banner text and button per status. For example, SERVICE_DISABLED shows the
            // enable text and keeps the fix listener, while an unlisted recoverable code gets the
            // check button and the resolve listener.
            switch (googlePlayStatus) {
                case ConnectionResult.SERVICE_MISSING:
                case ConnectionResult.SERVICE_INVALID:
                    text_google_play.setText(R.string.label_google_play_service_install);
                    ok_btn.setText(R.string.bt_install);
                    break;
                case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                    // No text change, because this status keeps the banner hidden.
                    break;
                case ConnectionResult.SERVICE_DISABLED:
                    text_google_play.setText(R.string.label_google_play_service_enable);
                    ok_btn.setText(R.string.bt_enable);
                    break;
                case ConnectionResult.SIGN_IN_REQUIRED:
                case ConnectionResult.INVALID_ACCOUNT:
                    text_google_play.setText(R.string.label_google_play_service_login);
                    ok_btn.setText(R.string.bt_login);
                    ok_btn.setOnClickListener(new AddAccountClickListener(this));
                    break;
                default:
                    // SUCCESS is 0, so an available service leaves the banner untouched here.
                    if (googlePlayStatus != 0) {
                        text_google_play.setText(R.string.label_google_play_service_error);
                        if (GooglePlayServicesUtil.isUserRecoverableError(googlePlayStatus)) {
                            ok_btn.setText(R.string.bt_check);
                            ok_btn.setOnClickListener(new PlayServiceResolveClickListener(this));
                        } else {
                            // A non-recoverable error has no action, so only the error message
                            // stays visible.
                            ok_btn.setVisibility(View.GONE);
                        }
                    }
            }
        }

        // Draws the stored values first so the screen is usable before the fetch completes.
        refreshAppSettings();
        _displayOp("", false);

        // The fetch runs off the UI thread; LoadSettingsContinuation closes the op shown above,
        // stores the server values and redraws on the UI thread.
        bolts.Task.callInBackground(new LoadVideoSettingsCallable(this)).continueWith(new LoadSettingsContinuation(this), bolts.Task.UI_THREAD_EXECUTOR, null);
    }

    /**
     * Dims the video rows and toggles the four video checkboxes together. Checked values always
     * come from stored settings rather than the current boxes. The listener is attached only when
     * enabled, and null is passed otherwise.
     */
    final void setVideoOptionsEnabled(boolean enabled) {
        for (int areaId : videoOptionAreaIds) {
            ViewUtils.setAlphaById(this, areaId, enabled ? 1.0f : 0.3f);
        }

        for (int videoId : videoOptionIds) {
            ViewUtils.setEnabledById(this, videoId, enabled);
        }

        ViewUtils.setCheckBoxListener(this, R.id.notification_video_like_option_area, R.id.notification_video_like, NotificationSettings.getInstance()._getBoolean("video.new_like", true), enabled ? videoOptionListener : null);
        ViewUtils.setCheckBoxListener(this, R.id.notification_video_comment_option_area, R.id.notification_video_comment, NotificationSettings.getInstance()._getBoolean("video.new_comment", true), enabled ? videoOptionListener : null);
        ViewUtils.setCheckBoxListener(this, R.id.notification_video_new_option_area, R.id.notification_video_new, NotificationSettings.getInstance()._getBoolean("video.new_video", true), enabled ? videoOptionListener : null);
        ViewUtils.setCheckBoxListener(this, R.id.notification_video_follow_option_area, R.id.notification_video_follow, NotificationSettings.getInstance()._getBoolean("video.follow", true), enabled ? videoOptionListener : null);
    }

    /**
     * Reloads the shared state from NotificationSettings and redraws every checkbox from it.
     * Continuations call this after a load to show new values and after a failed save to undo the
     * user's change.
     */
    final void refreshAppSettings() {
        state.notificationEnabled = NotificationSettings.getInstance()._getBoolean("notification", true);
        state.doNotDisturb = NotificationSettings.getInstance()._getBoolean("donotdisturb", false);
        state.friendRequestEnabled = NotificationSettings.getInstance()._getBoolean("new_friend_notification", true);
        state.quietStart = NotificationSettings.getInstance().getDoNotDisturbFrom();
        state.quietEnd = NotificationSettings.getInstance().getDoNotDisturbTo();
        state.videoActivityEnabled = NotificationSettings.getInstance()._getBoolean("VIDEO_ACTIVITY_NOTIFICATION_TAG", true);

        // Sub-options follow the master switch: full alpha and enabled when it is on, 0.3 alpha
        // and disabled when it is off.
        for (int appId : appOptionIds) {
            ViewUtils.setAlphaById(this, appId, state.notificationEnabled ? 1.0f : 0.3f);
            ViewUtils.setEnabledById(this, appId, state.notificationEnabled);
        }


        for (int areaId : appOptionAreaIds) {
            ViewUtils.setAlphaById(this, areaId, state.notificationEnabled ? 1.0f : 0.3f);
        }

        // The master checkbox always keeps its listener so it can be turned back on; the
        // sub-options get theirs only while the master is on.
        ViewUtils.setCheckBoxListener(this, R.id.notification_app_area, R.id.notification_app, state.notificationEnabled, appMasterListener);
        ViewUtils.setCheckBoxListener(this, R.id.notification_app_sound_area, R.id.notification_app_sound, NotificationSettings.getInstance()._getBoolean("sound", true), state.notificationEnabled ? soundListener : null);
        ViewUtils.setCheckBoxListener(this, R.id.notification_app_vibrate_area, R.id.notification_app_vibrate, NotificationSettings.getInstance()._getBoolean("vibration", true), state.notificationEnabled ? vibrationListener : null);
        ViewUtils.setCheckBoxListener(this, R.id.notification_app_friend_request_area, R.id.notification_app_friend_request, NotificationSettings.getInstance()._getBoolean("new_friend_notification", true), state.notificationEnabled ? friendRequestListener : null);
        // The video activity checkbox drives the video section through VideoMasterCheckListener.
        ViewUtils.setCheckBoxListener(this, R.id.notification_video_activity_request_area, R.id.notification_video_activity_request, NotificationSettings.getInstance()._getBoolean("VIDEO_ACTIVITY_NOTIFICATION_TAG", true), state.notificationEnabled ? videoMasterListener : null);

        // For example, with the master on and the stored video flag false, the section is shown
        // but its four options are dimmed and disabled.
        if (AppConfig.cacheEnabled) {
            findViewById(R.id.layout_video_section).setVisibility(View.VISIBLE);
            setVideoOptionsEnabled(state.notificationEnabled && NotificationSettings.getInstance()._getBoolean("VIDEO_ACTIVITY_NOTIFICATION_TAG", true));
        } else {
            findViewById(R.id.layout_video_section).setVisibility(View.GONE);
        }
    }
}
