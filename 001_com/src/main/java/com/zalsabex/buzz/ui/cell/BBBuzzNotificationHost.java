package com.zalsabex.buzz.ui.cell;

import android.content.Context;

import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.ui.view.BTBuzzNotificationItemView;

/**
 * Header of the buzz lists announcing unread buzz notifications: the avatar of the user behind
 * the latest one and how many are unread (the row of BTBuzzNotificationItemView). Shown only
 * while some are unread.
 */
public class BBBuzzNotificationHost extends BTBuzzNotificationItemView
{
    private int lastUserId;

    public BBBuzzNotificationHost(final Context context)
    {
        super(context);
    }

    /**
     * A new notification came from userId; unreadCount is the count now unread.
     */
    @Override
    public void setMessage(final int userId, final long unreadCount)
    {
        this.lastUserId = userId;
        super.setMessage(userId, unreadCount);
        setVisibility(unreadCount > 0 ? VISIBLE : GONE);
    }

    /**
     * Re-reads the unread count from storage; true while any notification is unread.
     */
    public boolean refreshMessage()
    {
        final long unreadCount = DatabaseManager.getInstance().dailyNotificationInfoDao.getUnReadCount();
        setMessage(this.lastUserId, unreadCount);
        return unreadCount > 0;
    }
}
