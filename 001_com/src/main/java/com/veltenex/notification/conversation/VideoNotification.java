/*
 * Builds a notification for video updates. The item's own title and content head it, each listed
 * line is an item's raw content rather than formatted message text, and the tap intent carries a
 * fixed action instead of the item's intent. The large icon is the image at the item's metadata
 * location, loaded with Picasso.
 */
package com.veltenex.notification.conversation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.zalsabex.resource.StringRes;
import com.veltenex.log.Logger;
import com.veltenex.notification.NotificationData;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.List;

public final class VideoNotification extends MessageNotification {
    public VideoNotification(NotificationData data, List<? extends NotificationData> list, int videoCount) {
        super(data, (List<NotificationData>)list, videoCount);
    }

    @Override
    protected final Intent createIntent() {
        return new Intent("com.zalsabex.VIDEO_UPDATE");
    }

    @Override
    protected final void fillBuilder(NotificationCompat.Builder builder, Context context) {
        super.fillBuilder(builder, context);
        NotificationCompat.Builder builder1 = builder.setContentTitle(this.item.getTitle());
        NotificationData item = this.item;
        builder1.setContentText(item.getContent());
    }

    /**
     * Replaces the base version without calling it, so no empty summary text is set. The big title
     * depends on the item's id: id 129 with 3 items gives the new-videos string with 3, and any id
     * other than 129 or 130 also passes count.
     */
    @Override
    protected final void fillInboxStyle(NotificationCompat.InboxStyle inboxStyle, Context context) {
        String string;
        NotificationData item = this.item;
        int id = item.getId();
        if (id == 129) {
            string = context.getString(StringRes.bt_video_new_videos, this.items.size());
        } else if (id == 130) {
            string = context.getString(StringRes.bt_video_new_followers, this.items.size());
        } else {
            string = context.getString(StringRes.bt_video_updates_on_videos, this.items.size(), this.count);
        }

        inboxStyle.setBigContentTitle(string);
    }

    @Override
    protected final Bitmap getLargeIcon(Context context) {
        Bitmap bitmap = null;
        try {
            Picasso picasso = Picasso.with(context);
            NotificationData item = this.item;
            // Picasso's get() loads synchronously and blocks. An IOException is logged and, like a
            // null result, falls back to the default icon.
            bitmap = picasso.load(item.getMetadata()).get();
        } catch (IOException ex) {
            Logger.error(ex);
        }

        if (bitmap == null) {
            bitmap = super.getLargeIcon(context);
        }

        return bitmap;
    }

    @Override
    protected final String getLine(NotificationData data) {
        return data.getContent();
    }
}
