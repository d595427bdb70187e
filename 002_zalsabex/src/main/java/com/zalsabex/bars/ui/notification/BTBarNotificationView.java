/*
 * Shows the list of acknowledged bar notifications and marks them read as the list is filled. The
 * constructor builds a ListSectionController host that owns an adapter and a data section, and
 * attaches it to the list view. The section's reset loads all acked notifications from the DAO,
 * orders them, wraps each in an item host, then marks every notification read and refreshes the
 * badge count. After view init, an "ack_notification_received" event asks the host to bind its
 * data again.
 */
package com.zalsabex.bars.ui.notification;

import android.content.Context;

import com.zalsabex.bars.R;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarNotification;
import com.zalsabex.bars.ui.BTBarBaseListView;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.ui.base.AbstractSectionAdapter;
import com.veltenex.ui.base.BaseDataAdapter;
import com.veltenex.ui.base.ListSectionController;
import com.veltenex.ui.base.ItemSection;
import com.veltenex.util.ResourceHelper;

import java.util.Collections;
import java.util.List;

public class BTBarNotificationView extends BTBarBaseListView
{
    public BTBarNotificationView(Context context)
    {
        super(context);
        
        // Action Bar
        m_actionBar.setTitle(ResourceHelper.getString(R.string.label_notifications));
        
        // The host is created only after super(context), so m_view already exists when attach
        // links the list to this view.
        m_host = new BTBarNotificationListViewHost();
        m_host.attach(m_view, this);
    }
    
    @Override
    public void onViewInit()
    {
        super.onViewInit();
        m_actionBar.showHomeButton();
        ((BTBarNotificationActivity)getActivity()).register("ack_notification_received", new EventHandler()
        {
            public void onEvent(BaseEvent event)
            {
                m_host.bindData();
            }
        });
    }
    
    class BTBarNotificationListViewHost extends ListSectionController
    {
        public BTBarNotificationListViewHost()
        {
            // Both fields must be set here because the adapter reads the section back through
            // _getSection rather than holding its own copy.
            m_adapter = new BTBarNotificationListViewAdapter();
            m_section = new BTBarNotificationListViewSection();
        }
        
        class BTBarNotificationListViewAdapter extends AbstractSectionAdapter<BTBarNotificationItemHost>
        {
            protected ItemSection<BTBarNotificationItemHost> _getSection()
            {
                return BTBarNotificationListViewHost.this.m_section;
            }
            
            protected Context _getContext()
            {
                return BTBarNotificationListViewHost.this._getHostView().getActivity();
            }
        }
    }
    
    class BTBarNotificationListViewSection extends BaseDataAdapter<BTBarNotificationItemHost>
    {
        @Override
        public void reset()
        {
            super.reset();
            
            List<DBBarNotification> notificationList = DatabaseManager.getInstance().getBarNotificationDao().getAllAcked();
            // Sorting by DBBarNotification's natural order and then reversing gives descending
            // order, so the item that compares greatest is shown first.
            Collections.sort(notificationList);
            Collections.reverse(notificationList);
            for(DBBarNotification item: notificationList)
            {
                BTBarNotificationItemHost itemHost = new BTBarNotificationItemHost();
                itemHost.setData(item);
                m_hostList.add(itemHost);
            }
            // The list is already built from the acked rows, so marking all as read here does not
            // change what is shown, but each reset clears the unread state and then recomputes the
            // badge.
            DatabaseManager.getInstance().getBarNotificationDao().updateAllAsRead();
            BTBarNotificationView.this.updateBadgeCount();
        }
    }
}
