/*
 * Builds a live-show notification with the app icon, the message field as the title, and a "click
 * to join" fallback for empty content. Unlike the forum builder, it sets PRIORITY_MAX outside
 * do-not-disturb and calls applyAlerts for sound and vibration.
 */
package com.veltenex.notification.builder.basic;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.StringRes;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.NotificationHelper;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.notification.NotificationData;

public final class LiveNotificationBuilder extends NotificationBuilderBase {

    public LiveNotificationBuilder(NotificationData data) {
        super(data);
    }

    @Override
    public final Notification buildNotification(Context context) {
        /* Creates new NotificationCompat Builder */
        NotificationCompat.Builder builder = NotificationHelper.getInstance().createBuilder(context);
        builder.setLargeIcon(decodeAppIcon(context));
        // Uses this class's own applyContent, not the base one, so the BigTextStyle and
        // getLargeIcon hooks are bypassed.
        applyContent(builder, context);
        builder.setContentIntent(createContentIntent(context));

        NotificationSettings settings = NotificationSettings.getInstance();
        // In do-not-disturb, neither a ticker nor a priority is set here.
        if (!settings.isInDoNotDisturb()) {
            builder.setTicker(getText());
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        applyAlerts(builder);

        return builder.build();
    }

    @Override
    protected final void applyContent(NotificationCompat.Builder builder, Context context) {
        String content = data.getContent();
        if (TextUtils.isEmpty(content)) {
            // Covers null or "" content only; whitespace-only content is shown as is.
            content = ResourceUtil.getString(StringRes.bt_live_click_to_join);
        }

        builder.setSmallIcon(DrawableRes.bee_gray)
                .setContentTitle(data.getMessage())
                .setContentText(content)
                .setNumber(1)
                .setAutoCancel(true);
    }
}
