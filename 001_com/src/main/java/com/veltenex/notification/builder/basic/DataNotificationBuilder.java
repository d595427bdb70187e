/*
 * Builds a notification without a big-text style. The large icon comes from the URL held in
 * metadata, loaded with Picasso, and the title comes from the data, with the app name as the
 * fallback. Priority and ticker follow do-not-disturb, and applyAlerts adds sound and vibration.
 */
package com.veltenex.notification.builder.basic;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.StringRes;
import com.veltenex.log.Logger;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.notification.NotificationData;
import com.squareup.picasso.Picasso;

import kotlin.text.StringsKt;

import java.io.IOException;

public final class DataNotificationBuilder extends NotificationBuilderBase {

    public DataNotificationBuilder(NotificationData data) {
        super(data);
    }

    @Override
    public final Notification buildNotification(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        NotificationData mData = data;
        String metaData = mData.getMetadata();
        // When metadata is null or blank, only id 139 takes the app icon directly. Every other
        // case goes through getLargeIcon.
        if (metaData == null || StringsKt.isBlank(metaData)) {
            NotificationData mData1 = data;
            int id = mData1.getId();
            if (id == 139) {
                builder.setLargeIcon(decodeAppIcon(context));
            }
            else {
                builder.setLargeIcon(getLargeIcon(context));
            }
        }
        else {
            builder.setLargeIcon(getLargeIcon(context));
        }
        NotificationData mData2 = data;
        CharSequence content = mData2.getContent();

        // setNumber(1) shows a count of one, and auto-cancel removes the notification once tapped.
        builder
                .setSmallIcon(DrawableRes.bee_gray)
                .setContentText(content)
                .setNumber(1)
                .setAutoCancel(true);

        NotificationData mData3 = data;
        String title = mData3.getTitle();
        // A null or blank title falls back to the dashboard app-name string.
        if (title != null && !StringsKt.isBlank(title)) {
            NotificationData mData4 = data;
            builder.setContentTitle(mData4.getTitle());
        }
        else {
            builder.setContentTitle(context.getString(StringRes.LANGUAGE_APP_NAME_DASHBOARD));
        }

        builder.setContentIntent(createContentIntent(context));
        NotificationSettings inst = NotificationSettings.getInstance();
        // In do-not-disturb, priority is -1 (PRIORITY_LOW) with no ticker. Otherwise a ticker is
        // set and priority is 1 (PRIORITY_HIGH).
        if (inst.isInDoNotDisturb()) {
            builder.setPriority(-1);
        }
        else {
            builder.setTicker(getText());
            builder.setPriority(1);
        }

        // applyAlerts separately skips sound and vibration for silent data or do-not-disturb.
        applyAlerts(builder);

        return builder.build();
    }

    @Override
    protected final Bitmap getLargeIcon(Context context) {
        Bitmap bitmap;
        try {
            Picasso picasso = Picasso.with(context);
            NotificationData mData = data;
            // Picasso's get() loads synchronously on the calling thread and refuses the main
            // thread. It works here because BuildNotificationTask runs in the background.
            bitmap = picasso.load(mData.getMetadata()).get();
        }
        catch (IOException e) {
            Logger.logException(e);
            bitmap = null;
        }
        // Both a load failure (already logged) and a null result fall back to the app icon.
        if (bitmap == null) {
            bitmap = super.getLargeIcon(context);
        }
        return bitmap;
    }
}
