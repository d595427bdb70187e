package com.zalsabex.buzz.manager;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.notify.NotificationCenter;

/**
 * The buzz screens' notifications, each a NotificationCenter its listeners add themselves to:
 * an item being posted (data: the item id), a post image to show (data: DLDisplayPostImageInfo),
 * a club notification, and a buzz image thumbnail that changed; local holds those that stay
 * within the buzz screens.
 */
public class BBUIDLNotificationManager {

    /**
     * Which image of a post to show: the media and its file name.
     */
    public static class DLDisplayPostImageInfo {
        public String currentImageName;
        public BBBuzzMediaInfo info;
    }

    /**
     * Notifications that stay within the buzz screens: a message deleted, a failed post changed,
     * the long-press menu of an item, a comment to post, a comment to reply to.
     */
    public static class Local {
        private final NotificationCenter mDeleteMessage = new NotificationCenter("buzz_delete_message");
        private final NotificationCenter mFailedPostUpdated = new NotificationCenter("buzz_failed_post_updated");
        private final NotificationCenter mLongPressMenu = new NotificationCenter("buzz_long_press_menu");
        private final NotificationCenter mPostComment = new NotificationCenter("buzz_post_comment");
        private final NotificationCenter mReplyComment = new NotificationCenter("buzz_reply_comment");

        public NotificationCenter onDeleteMessage() {
            return mDeleteMessage;
        }

        public NotificationCenter onFailedPostUpdated() {
            return mFailedPostUpdated;
        }

        public NotificationCenter onLongPressMenu() {
            return mLongPressMenu;
        }

        public NotificationCenter onPostComment() {
            return mPostComment;
        }

        public NotificationCenter onReplyComment() {
            return mReplyComment;
        }
    }

    private static BBUIDLNotificationManager sInstance;

    public final Local local = new Local();

    private final NotificationCenter mItemPosting = new NotificationCenter("buzz_item_posting");
    private final NotificationCenter mDisplayPostImage = new NotificationCenter("buzz_display_post_image");
    private final NotificationCenter mClubNotification = new NotificationCenter("buzz_club_notification");
    private final NotificationCenter mBuzzImageThumbUpdate = new NotificationCenter("buzz_image_thumb_update");

    private BBUIDLNotificationManager() {
    }

    public static synchronized BBUIDLNotificationManager getInstance() {
        if (sInstance == null) {
            sInstance = new BBUIDLNotificationManager();
        }
        return sInstance;
    }

    public NotificationCenter onItemPosting() {
        return mItemPosting;
    }

    public NotificationCenter onDisplayPostImage() {
        return mDisplayPostImage;
    }

    public NotificationCenter onClubNotification() {
        return mClubNotification;
    }

    public NotificationCenter onBuzzImageThumbUpdate() {
        return mBuzzImageThumbUpdate;
    }
}
