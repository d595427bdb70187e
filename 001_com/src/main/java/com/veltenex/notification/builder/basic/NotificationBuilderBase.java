/*
 * Default notification builder and template for the builder subclasses. buildNotification calls
 * the overridable hooks getLargeIcon, applyContent and getText in a fixed order. Subclasses
 * override those hooks or replace buildNotification entirely while reusing createContentIntent,
 * applyAlerts, applyBigTextStyle and decodeAppIcon. Builds run on a background thread through
 * BuildNotificationTask.
 */
package com.veltenex.notification.builder.basic;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.support.annotation.WorkerThread;
import android.support.v4.app.NotificationCompat;

import java.util.concurrent.atomic.AtomicInteger;

import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.StringRes;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.NotificationHelper;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.notification.NotificationData;
import com.veltenex.notification.Notifications;
import com.veltenex.device.DeviceUtil;

public class NotificationBuilderBase {

    /**
     * Shared by all builders. The first code handed out is 1. The counter is atomic because builds
     * can run concurrently, and it wraps to negative after Integer.MAX_VALUE.
     */
    private static final AtomicInteger sRequestCode = new AtomicInteger();

    protected final NotificationData data;

    public NotificationBuilderBase(NotificationData data) {
        this.data = data;
    }

    public String getText() {
        return data.getContent();
    }

    protected final PendingIntent createContentIntent(Context context) {
        Intent intent = data.getIntent();
        if (intent == null) {
            intent = Notifications.createDefaultIntent();
        }

        // The flag is added to the same Intent object held in data, not to a copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Each notification gets its own request code, so its extras are kept separate from
        // other notifications. ONE_SHOT allows a single send.
        int requestCode = sRequestCode.incrementAndGet();
        // Each notification gets its own request code, so its extras are kept separate from other
        // notifications. ONE_SHOT allows a single send.
        PendingIntent pi = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        // When DeviceUtil asks for it, the first PendingIntent is cancelled, and a fresh one with
        // the same code and intent is obtained below.
        if (DeviceUtil.shouldCancelPendingIntent()) {
            pi.cancel();
        }

        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public Notification buildNotification(Context context) {
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        // Big text is the full content, and the summary is the app name.
        applyBigTextStyle(style);

        NotificationCompat.Builder builder = NotificationHelper.getInstance().createBuilder(context);
        // The hook is called before applyContent, so subclass fields set in the constructor (such
        // as a user) must already exist.
        builder.setLargeIcon(getLargeIcon(context));
        applyContent(builder, context);
        builder.setStyle(style).setContentIntent(createContentIntent(context));

        NotificationSettings settings = NotificationSettings.getInstance();
        // A ticker and PRIORITY_MAX are set only outside do-not-disturb.
        if (!settings.isInDoNotDisturb()) {
            builder.setTicker(getText());
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        applyAlerts(builder);

        return builder.build();
    }

    protected final void applyAlerts(NotificationCompat.Builder builder) {
        // Check if notification isn't silenced, or in do not disturb mode
        if (!data.isSilent() && !NotificationSettings.getInstance().isInDoNotDisturb()) {
            // The "sound" and "vibration" settings are read on every build and default to true
            // when unset.
            if (NotificationSettings.getInstance()._getBoolean("sound", true)) {
                builder.setSound(Notifications.getSoundUri(), AudioManager.STREAM_NOTIFICATION);
            }
            if (NotificationSettings.getInstance()._getBoolean("vibration", true)) {
                builder.setVibrate(Notifications.getVibrationPattern());
            }
        }
    }

    protected final void applyBigTextStyle(NotificationCompat.BigTextStyle style) {
        style.bigText(data.getContent());
        style.setSummaryText(ResourceUtil.getString(StringRes.LANGUAGE_APP_NAME_DASHBOARD));
    }

    protected void applyContent(NotificationCompat.Builder builder, Context context) {
        builder.setSmallIcon(DrawableRes.bee_gray)
                .setContentTitle(ResourceUtil.getString(StringRes.title_app_notification))
                .setContentText(data.getContent())
                .setNumber(1)
                .setAutoCancel(true);
    }

    protected static Bitmap decodeAppIcon(Context context) {
        // Tablets get icon_bee_l and other devices get bee_gray.
        return BitmapFactory.decodeResource(context.getResources(),
                DeviceUtil.isTablet() ? DrawableRes.icon_bee_l : DrawableRes.bee_gray);
    }

    /**
     * Overrides may block, such as Picasso or avatar-cache loads, so this must not run on the main
     * thread.
     */
    @WorkerThread
    protected Bitmap getLargeIcon(Context context) {
        return decodeAppIcon(context);
    }
}
