package com.zalsabex.buzz.ui.notification;

import android.widget.ListView;

import com.zalsabex.buzz.bean.BBBuzzNotificationInfo;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.ui.base.SectionItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The rows of the buzz notification screen, newest first, shown in the attached list.
 */
public class BBBuzzNotificationListViewHost
{
    final List<SectionItem> m_notificationHosts = new ArrayList<SectionItem>();
    ListView m_view;
    private BBBuzzNotificationListViewHost$BBNotificationViewAdapter adapter;

    public void attach(ListView view)
    {
        m_view = view;
        adapter = new BBBuzzNotificationListViewHost$BBNotificationViewAdapter(this);
        m_view.setAdapter(adapter);
    }

    public void setData(List<BBBuzzNotificationInfo> notifications)
    {
        m_notificationHosts.clear();
        for (BBBuzzNotificationInfo info : notifications)
        {
            m_notificationHosts.add(newHost(info));
        }
        refresh();
    }

    /**
     * A new notification goes on top; null (not stored) is ignored.
     */
    public void addData(BBBuzzNotificationInfo info)
    {
        if (info != null)
        {
            removeByNotificationId(info.getId());
            m_notificationHosts.add(0, newHost(info));
            refresh();
        }
    }

    /**
     * Drops the rows of the listed (deleted) items.
     */
    public void removeByIdList(List<Long> itemIds)
    {
        Iterator<SectionItem> iterator = m_notificationHosts.iterator();
        while (iterator.hasNext())
        {
            if (itemIds.contains(info(iterator.next()).getItemId()))
            {
                iterator.remove();
            }
        }
        refresh();
    }

    /**
     * Drops the rows of one item; with unreadOnly, only those not yet read.
     */
    public void removeByItemId(long itemId, boolean unreadOnly)
    {
        Iterator<SectionItem> iterator = m_notificationHosts.iterator();
        while (iterator.hasNext())
        {
            BBBuzzNotificationInfo info = info(iterator.next());
            if (info.getItemId() == itemId && (!unreadOnly || !info.isRead()))
            {
                iterator.remove();
            }
        }
        refresh();
    }

    public void removeByNotificationId(long id)
    {
        Iterator<SectionItem> iterator = m_notificationHosts.iterator();
        while (iterator.hasNext())
        {
            if (info(iterator.next()).getId() == id)
            {
                iterator.remove();
            }
        }
        refresh();
    }

    /**
     * After buddies were removed: drops the rows about users who are no longer buddies (mine
     * stay).
     */
    public void removeByUserId()
    {
        Iterator<SectionItem> iterator = m_notificationHosts.iterator();
        while (iterator.hasNext())
        {
            int userId = ((BBBuzzNotificationItemHost) iterator.next()).getUserId();
            if (!MyInfoManager.getInstance().isMe(userId) && !BuddyManager.getInstance().isBuddy(userId))
            {
                iterator.remove();
            }
        }
        refresh();
    }

    public void clear()
    {
        m_notificationHosts.clear();
        refresh();
    }

    private static BBBuzzNotificationItemHost newHost(BBBuzzNotificationInfo info)
    {
        BBBuzzNotificationItemHost host = new BBBuzzNotificationItemHost();
        host.setData(info);
        return host;
    }

    private static BBBuzzNotificationInfo info(SectionItem item)
    {
        return ((BBBuzzNotificationItemHost) item).getData();
    }

    private void refresh()
    {
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }
}
