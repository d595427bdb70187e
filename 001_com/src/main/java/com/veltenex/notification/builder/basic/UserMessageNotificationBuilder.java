/*
 * Builds a chat-message notification for one user, looked up from metadata parsed as an int in the
 * constructor. The user's display name is the title and the prefix for the ticker text, and the
 * user's cached avatar is the large icon.
 */
package com.veltenex.notification.builder.basic;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.AvatarCache;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.notification.NotificationData;

/***
 * UserMessageNotificationBuilder is responsible to build notifications
 * for user chat messages.
 */
public final class UserMessageNotificationBuilder extends NotificationBuilderBase {

    private final BBUserInfo user;

    public UserMessageNotificationBuilder(NotificationData data) {
        super(data);
        UserInfoManager manager = UserInfoManager.getInstance();
        user = manager.getUserInfo(Integer.parseInt(data.getMetadata()));
    }

    @Override
    protected final void applyContent(NotificationCompat.Builder builder,
            Context context) {
        super.applyContent(builder, context);
        // Set after super.applyContent so the display name replaces the generic title.
        builder.setContentTitle(user.getDisplayName());
    }

    @Override
    public final String getText() {
        String text = data.getContent();
        String name = user.getDisplayName();

        // Adds the "name: " prefix only when the content does not already start with the name.
        // With name "Guest", the content "hi" becomes "Guest: hi", while "Guest: hi" is left
        // unchanged.
        if (!text.startsWith(name)) {
            text = name + ": " + text;
        }

        return text;
    }

    @Override
    protected final Bitmap getLargeIcon(Context context) {
        AvatarCache avatarCache = AvatarCache.getInstance();
        Bitmap bitmap = avatarCache.loadBitmap(String.valueOf(user.getAvatar()));
        // A cache miss (null) falls back to the app icon.
        if (bitmap == null) {
            bitmap = super.getLargeIcon(context);
        }
        return bitmap;
    }
}
