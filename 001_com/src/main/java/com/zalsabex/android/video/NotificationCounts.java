/*
 * Holds three notification tallies (likes, follows and comments) as plain mutable ints with no
 * range checks. VideoNotifications loads them from preferences and saves them back.
 */
package com.zalsabex.android.video;

public final class NotificationCounts {

    private int likes;

    private int follows;

    private int comments;

    public final int getLikes() {
        return this.likes;
    }

    public final void setLikes(int n) {
        this.likes = n;
    }

    public final int getFollows() {
        return this.follows;
    }

    public final void setFollows(int n) {
        this.follows = n;
    }

    public final int getComments() {
        return this.comments;
    }

    public final void setComments(int n) {
        this.comments = n;
    }

    /**
     * True only when all three are zero; any non-zero value, negative included, counts as not
     * empty.
     */
    public final boolean isEmpty() {
        if ((this.likes == 0 && this.follows == 0 && (this.comments == 0))) {
            return true;
        }
        return false;
    }
}
