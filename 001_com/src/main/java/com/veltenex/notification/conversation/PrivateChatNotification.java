/*
 * Builds a notification for a one-to-one conversation. The sender is resolved from the metadata,
 * parsed as an int user id, and that user's cached avatar is used as the large icon when one
 * loads, else the default icon.
 */
package com.veltenex.notification.conversation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.zalsabex.resource.StringRes;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.AvatarCache;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.notification.NotificationData;

import java.util.List;

public final class PrivateChatNotification extends MessageNotification {
    private final BBUserInfo userInfo;

    public PrivateChatNotification(NotificationData data, List<NotificationData> list, int videoCount) {
        super(data, list, videoCount);
        // Integer.parseInt throws NumberFormatException if the metadata is not a decimal int, so
        // construction fails for such items.
        userInfo = UserInfoManager.getInstance().getUserInfo(Integer.parseInt(data.getMetadata()));
    }

    @Override
    protected final Intent createIntent() {
        return item.getIntent();
    }

    @Override
    protected final void fillBuilder(@NonNull NotificationCompat.Builder builder, Context context) {
        super.fillBuilder(builder, context);
        int resId;
        // count picks the singular or plural string: 4 items with count 1 formats the singular one
        // with 4 and 1, while count 3 formats the plural one with 4 and 3.
        if (this.count == 1) {
            resId = StringRes.bt_notification_conversation;
        } else {
            resId = StringRes.bt_notification_conversations;
        }

        builder.setContentTitle(context.getString(resId, this.items.size(), this.count));
    }

    @Override
    protected final Bitmap getLargeIcon(Context context) {
        Bitmap largeIcon = AvatarCache.getInstance().loadBitmap(String.valueOf(this.userInfo.getAvatar()));
        return largeIcon == null ? super.getLargeIcon(context) : largeIcon;
    }
}
