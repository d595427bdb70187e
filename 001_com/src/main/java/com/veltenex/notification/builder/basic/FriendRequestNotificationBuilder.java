/*
 * Builds a friend-request notification titled with a fixed string. The large icon is the
 * requesting user's avatar. The user is looked up once in the constructor from metadata parsed as
 * an int.
 */
package com.veltenex.notification.builder.basic;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.zalsabex.resource.StringRes;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.AvatarCache;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.notification.NotificationData;

public final class FriendRequestNotificationBuilder extends NotificationBuilderBase {

    private final BBUserInfo user;

    public FriendRequestNotificationBuilder(NotificationData data) {
        super(data);
        UserInfoManager manager = UserInfoManager.getInstance();
        // Integer.parseInt throws on null or non-numeric metadata.
        user = manager.getUserInfo(Integer.parseInt(data.getMetadata()));
    }

    @Override
    protected final void applyContent(NotificationCompat.Builder builder, Context context) {
        super.applyContent(builder, context);
        // Set after super.applyContent so it replaces the base title.
        builder.setContentTitle(ResourceUtil.getString(StringRes.label_friend_requests));
    }

    @Override
    protected final Bitmap getLargeIcon(Context context) {
        AvatarCache avatarCache = AvatarCache.getInstance();
        // A cache miss (null) falls back to the app icon through the base method.
        Bitmap bitmap = avatarCache.loadBitmap(String.valueOf(user.getAvatar()));
        if (bitmap == null) {
            bitmap = super.getLargeIcon(context);
        }
        return bitmap;
    }
}
