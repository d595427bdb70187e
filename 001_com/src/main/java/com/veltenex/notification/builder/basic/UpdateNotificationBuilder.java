/*
 * Builds an app-update notification with Install and Cancel actions, both aimed at
 * BTAppUpdateService. The large icon is fixed inside applyContent rather than taken from
 * getLargeIcon, and no ticker is set. The expanded big text shows the content field, while the
 * collapsed text shows the message field.
 */
package com.veltenex.notification.builder.basic;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.StringRes;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.NotificationHelper;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.notification.NotificationData;
import com.veltenex.service.BTAppUpdateService;

/**
 * UpdateNotificationBuilder responsible to build notifications for
 * native app update.
 */
public final class UpdateNotificationBuilder extends NotificationBuilderBase {

    public UpdateNotificationBuilder(NotificationData data) {
        super(data);
    }

    @Override
    public final Notification buildNotification(Context context) {
        /* Creates new BigTextStyle */
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        applyBigTextStyle(style);

        /* Creates new NotificationCompat Builder */
        NotificationCompat.Builder builder = NotificationHelper.getInstance().createBuilder(context);
        // Content is applied before the style, so the big text replaces the collapsed text when
        // expanded.
        applyContent(builder, context);
        builder.setStyle(style);
        builder.setContentIntent(createContentIntent(context));

        NotificationSettings settings = NotificationSettings.getInstance();
        // PRIORITY_MAX is set only outside do-not-disturb; applyAlerts still checks silence and
        // do-not-disturb itself.
        if (!settings.isInDoNotDisturb()) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        applyAlerts(builder);

        return builder.build();
    }

    @Override
    protected final void applyContent(NotificationCompat.Builder builder, Context context) {
        // Unlike the base class, no setNumber is called here.
        builder.setSmallIcon(DrawableRes.bee_gray).setLargeIcon(ResourceUtil.getBitmap(DrawableRes.icon_bee_l))
                .setContentTitle(ResourceUtil.getString(StringRes.title_new_zalsabex_available))
                .setContentText(data.getMessage()).setAutoCancel(true);
        Intent dismissIntent = new Intent(context, BTAppUpdateService.class);
        dismissIntent.setAction("action_dismiss");
        // Both service PendingIntents use request code 0. They stay distinct because their actions
        // differ, and UPDATE_CURRENT refreshes the extras on a matching existing one.
        PendingIntent dismissPendingIntent = PendingIntent.getService(context, 0, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Intent installIntent = new Intent(context, BTAppUpdateService.class);
        installIntent.setAction("action_install");
        // Metadata carries the file path the service reads as "install_file_path".
        installIntent.putExtra("install_file_path", data.getMetadata());
        PendingIntent installPendingIntent = PendingIntent.getService(context, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Actions appear in the order added: Install first, then Cancel.
        builder.addAction(DrawableRes.ic_action_done, ResourceUtil.getString(StringRes.bt_install_no_translation),
                        installPendingIntent);
        builder.addAction(DrawableRes.ic_action_delete, ResourceUtil.getString(StringRes.bt_cancel_no_translation),
                        dismissPendingIntent);
    }
}
