package com.zalsabex.android.message;

import android.net.Uri;

/**
 * One row of the messages tab: what RecentViewHolder shows (name, last message, time, unread
 * count, mute and pin state, avatar). The tag is the row's recent-chat session id ("u.42",
 * "d.7", "club.3"), or "_nav" for the reminder row.
 */
public class RecentItem {

    private String tag;
    private String displayName;
    private String message;
    private String timeLabel;
    private int unreadCount;
    private boolean muted;
    private boolean alwaysOnTop;
    private Uri avatarUri;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimeLabel() {
        return timeLabel;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public boolean getMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean getAlwaysOnTop() {
        return alwaysOnTop;
    }

    public void setAlwaysOnTop(boolean alwaysOnTop) {
        this.alwaysOnTop = alwaysOnTop;
    }

    public Uri getAvatarUri() {
        return avatarUri;
    }

    public void setAvatarUri(Uri avatarUri) {
        this.avatarUri = avatarUri;
    }
}
