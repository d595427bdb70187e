/*
 * Turns a list of pending message items into one inbox-style notification. buildNotification fixes
 * the order of work: inbox style, builder, large icon, fillBuilder, listed lines, tap intent, then
 * sound and vibration. Subclasses change the result only through the protected hooks, which read
 * the shared item, items and count fields.
 */
package com.veltenex.notification.conversation;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.support.v4.app.NotificationCompat;

import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.StringRes;
import com.veltenex.device.DeviceUtil;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.NotificationHelper;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.notification.NotificationData;
import com.veltenex.notification.Notifications;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MessageNotification {
    // Counts down from -1, so these request codes never meet NotificationBuilderBase's, which
    // count up from 1.
    private static final AtomicInteger sRequestCode = new AtomicInteger();

    /**
     * item drives the ticker and the silence check here, items is the list that is counted and
     * listed, and count is used only by subclasses.
     */
    protected NotificationData item;
    protected List<NotificationData> items;
    protected int count;

    public MessageNotification(NotificationData data, List<NotificationData> list, int videoCount) {
        this.item = data;
        this.items = list;
        this.count = videoCount;
    }

    protected Intent createIntent() {
        return Notifications.createDefaultIntent();
    }

    public final Notification buildNotification(Context context) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        fillInboxStyle(inboxStyle, context);
        NotificationCompat.Builder builder = NotificationHelper.getInstance().createBuilder(context);
        builder.setLargeIcon(getLargeIcon(context));
        // Runs before the style, content intent, sound and vibration are set, so a subclass that
        // sets any of those here would see them replaced.
        fillBuilder(builder, context);
        if (!NotificationSettings.getInstance().isInDoNotDisturb()) {
            builder.setTicker(getMessageText(this.item));
            builder.setPriority(2);
        }
        // Show at most the five newest items, newest first; the rest is summarized in one line.
        int i = this.items.size() - 5;
        // With 7 items the start index is 2, so indexes 6 down to 2 give five lines and a "more"
        // line reports 2. With 3 items it clamps to 0 and no "more" line is added.
        if (i < 0) {
            i = 0;
        }

        for (int i2 = this.items.size() - 1; i2 >= i; i2--) {
            inboxStyle.addLine(getLine(this.items.get(i2)));
        }

        if (i > 0) {
            inboxStyle.addLine(context.getString(StringRes.bt_notification_more, new Object[]{Integer.valueOf(i)}));
        }

        builder.setStyle(inboxStyle);
        Intent intent = createIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Each notification gets its own request code, so its extras are kept separate from
        // other notifications.
        int requestCode = sRequestCode.decrementAndGet();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, 1207959552);
        // On tablets the pending intent first obtained for this request code is cancelled, and a
        // new one is then obtained with the same code and intent for the content intent.
        if (DeviceUtil.isTablet()) {
            pendingIntent.cancel();
        }

        builder.setContentIntent(PendingIntent.getActivity(context, requestCode, intent, 1207959552));
        // Sound and vibration need both a non-silent item and no do-not-disturb; each is then set
        // only if its own setting is true, with true passed as the default.
        if (!this.item.isSilent() && !NotificationSettings.getInstance().isInDoNotDisturb()) {
            if (NotificationSettings.getInstance()._getBoolean("sound", true)) {
                builder.setSound(Notifications.getSoundUri(), 5);
            }

            if (NotificationSettings.getInstance()._getBoolean("vibration", true)) {
                builder.setVibrate(Notifications.getVibrationPattern());
            }
        }

        return builder.build();
    }

    protected void fillInboxStyle(@NonNull NotificationCompat.InboxStyle inboxStyle, @NonNull Context context) {
        inboxStyle.setBigContentTitle(this.getSummaryText()).setSummaryText("");
    }

    protected void fillBuilder(@NonNull NotificationCompat.Builder builder, Context context) {
        // Subclasses call this first and then replace the summary title or add text; setNumber
        // shows the full item count, not only the five listed lines.
        builder.setSmallIcon(DrawableRes.bee_gray).setContentTitle(this.getSummaryText()).setNumber(this.items.size()).setAutoCancel(true);
    }

    protected String getLine(@NonNull NotificationData data) {
        return getMessageText(data);
    }

    private static String getMessageText(NotificationData data) {
        return NotificationHelper.getInstance().getMessageFormatter().format(data).getText();
    }

    protected final String getSummaryText() {
        return ResourceUtil.getFormattedString(StringRes.label_num_new_message, this.items.size());
    }

    /**
     * The subclasses that override this load images, so buildNotification, which calls it, belongs
     * off the main thread.
     */
    @WorkerThread
    protected Bitmap getLargeIcon(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), DeviceUtil.isHighDpi() ? DrawableRes.icon_bee_l : DrawableRes.bee_gray);
    }
}
