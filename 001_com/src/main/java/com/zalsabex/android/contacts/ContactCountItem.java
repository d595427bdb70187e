/*
 * List row holding one unread count, zero until setUnreadCount is called.
 */
package com.zalsabex.android.contacts;

public final class ContactCountItem extends ContactListItem {
    private int unreadCount;

    public final int getUnreadCount() {
        return this.unreadCount;
    }

    public final void setUnreadCount(int i) {
        this.unreadCount = i;
    }
}
