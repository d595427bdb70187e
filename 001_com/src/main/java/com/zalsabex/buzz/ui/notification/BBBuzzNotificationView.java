/*
 * Screen that lists unread buzz notifications. On init it creates a list host, fills it with the
 * unread rows from the database, marks them read and announces that on the network bus. Between
 * onInstallBBNotification and onFreeBBNotification it listens to the network bus and to a local
 * delete-message source, and each handler prunes or extends the list, some of them deleting
 * database rows as well. A title-bar delete button opens a confirmation box, and its callback can
 * clear the list.
 */
package com.zalsabex.buzz.ui.notification;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzNotificationInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzItemCommentResultMapping;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.event.BuddyListChange;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.EventListener;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.events.IdListEvent;
import com.veltenex.notify.Listener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.BBExceptionHandlingBaseListView;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;

import java.util.List;

public class BBBuzzNotificationView extends BBBaseCloseActionView implements ConfirmBoxCallback
{
    private ListView m_view;
    /**
     * Created in onViewInit. Of the handlers here, only m_onRelatedItemArrived checks it for null.
     */
    BBBuzzNotificationListViewHost m_notificationListViewHost;

    /**
     * Reads the ids from the event object itself and removes them from the list only. The database
     * is not changed.
     */
    private EventListener m_onRemoveItem = new MainThreadListener()
    {
        @Override
        public void onEvent(BusEvent arg)
        {
            if (arg instanceof IdListEvent)
            {
                List<Long> ids = ((IdListEvent) arg).ids;
                m_notificationListViewHost.removeByIdList(ids);
            }
        }
    };

    /**
     * Removes list rows for a Long item id with the flag set to true. Other payloads are ignored.
     */
    private EventListener onRemoveItemEvent = new MainThreadListener()
    {
        @Override
        public void onEvent(BusEvent arg)
        {
            if (arg != null && arg.data instanceof Long)
            {
                long itemId = (Long) arg.data;
                m_notificationListViewHost.removeByItemId(itemId, true);
            }
        }
    };

    /**
     * Registered with the local delete-message source, not with the bus. A Long id is deleted from
     * the database first and then from the list.
     */
    private Listener m_onRemoveNotification = new Listener()
    {
        @Override
        public void fire(Object arg)
        {
            if(arg!=null)
            {
                long id = (Long)arg;
                DatabaseManager.getInstance().dailyNotificationInfoDao.delete(id);
                m_notificationListViewHost.removeByNotificationId(id);
            }
        }

    };

    /**
     * Two bus topics share this listener. It posts buzz_updates_refreshed even when no host exists
     * to receive the new row.
     */
    private EventListener m_onRelatedItemArrived = new MainThreadListener()
    {
        @Override
        public void onEvent(BusEvent arg)
        {
            if (arg != null && arg.data instanceof Long)
            {
                long itemId = (Long) arg.data;
                if (m_notificationListViewHost != null)
                {
                    m_notificationListViewHost.addData(DatabaseManager.getInstance().dailyNotificationInfoDao.get(itemId));
                }

                EventBus2.getNetworkBus().postEvent("buzz_updates_refreshed", null);
            }
        }
    };

    /**
     * Calls removeByUserId with no arguments, so the removed buddy's identity is never passed on.
     */
    private MainThreadListener m_buddyListUpdate = new MainThreadListener()
    {
        @Override
        public void onEvent(BusEvent arg)
        {
            if (arg != null)
            {
                // A non-null event must carry a BuddyListChange. Only removals prune the list.
                BuddyListChange data = (BuddyListChange) arg.data;
                if (data.type == BuddyListChange.TYPE_DELETED)
                {
                    m_notificationListViewHost.removeByUserId();
                }
            }
        }
    };

    /**
     * A comment id of 0 selects the item path, so item 42 is deleted by item id in the database
     * and in the list, both with false. Any other id, say 17, is used as a notification id for
     * both deletions.
     */
    private MainThreadListener m_onCommentDelete = new MainThreadListener()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            if (event != null && event.data instanceof BBBuzzItemCommentResultMapping)
            {
                BBBuzzItemCommentResultMapping itemResult = (BBBuzzItemCommentResultMapping) event.data;
                long commentId = itemResult.commentId;
                if (commentId == 0)
                {
                    long itemId = itemResult.itemId;
                    DatabaseManager.getInstance().dailyNotificationInfoDao.deleteByItemId(itemId, false);
                    m_notificationListViewHost.removeByItemId(itemId, false);
                }
                else
                {
                    DatabaseManager.getInstance().dailyNotificationInfoDao.delete(commentId);
                    m_notificationListViewHost.removeByNotificationId(commentId);
                }
            }
        }
    };



    public BBBuzzNotificationView(Context context)
    {
        super(context);
    }

    /**
     * Builds the list view and the clear button. The returned list is kept as m_view, and
     * onViewInit attaches the host to it.
     */
    @Override
    protected View _createContentView(Context context)
    {
        setBackgroundColor(ResourceUtil.getColor(R.color.zalsabex_common_white_bg));
        setCaption(ResourceUtil.getString(R.string.bt_buzz_menu_messages));
        m_view = new BBExceptionHandlingBaseListView(context);
        m_view.setCacheColorHint(ResourceUtil.getColor(R.color.zalsabex_common_white_bg));
        m_view.setDividerHeight(1);
        m_view.setSelector(R.drawable.zalsabex_list_cell_bg);
        m_view.setDivider(ResourceUtil.getDrawable(R.drawable.zalsabex_list_item_divider));
        _addActionButton(new BadgeItem()
        {
            @Override
            public int getDrawable()
            {
                return R.drawable.titlebar_ic_del_a;
            }

            @Override
            public void doAction(View v)
            {
                BaseConfirmBox box = new BaseConfirmBox(getActivity(), ResourceUtil.getString(R.string.text_confirm_clear_messages));
                box.setCallback(BBBuzzNotificationView.this);
                box.showAtCenter(BBBuzzNotificationView.this);
            }
        });
        return m_view;
    }

    @Override
    protected int _getContentViewId()
    {
        return 0;
    }

    /**
     * Only a false answer clears anything: it posts buzz_comments_read and then empties the list.
     * A true answer leaves everything unchanged.
     */
    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean ok)
    {
        if (!ok)
        {
            EventBus2.getNetworkBus().postEvent("buzz_comments_read", null);
            m_notificationListViewHost.clear();
        }
    }

    public void onViewInit()
    {
        super.onViewInit();
        // Each call makes a new host, so rows held by an earlier host are not carried over.
        m_notificationListViewHost = new BBBuzzNotificationListViewHost();
        m_notificationListViewHost.attach(m_view);

        firstLoad();
    }

    /**
     * The unread rows are read before updateUnReadStatus runs, so the list shows them as they were
     * before that update. The read event is posted last.
     */
    private void firstLoad()
    {
        List<BBBuzzNotificationInfo> nfList = DatabaseManager.getInstance().dailyNotificationInfoDao.getUnReadNotifications();
        m_notificationListViewHost.setData(nfList);

        DatabaseManager.getInstance().dailyNotificationInfoDao.updateUnReadStatus();
        EventBus2.getNetworkBus().postEvent("buzz_comments_read", null);
    }

    /**
     * Every topic, listener and bus pair here must be matched in onFreeBBNotification, or the
     * listener stays registered after the view is freed.
     */
    public void onInstallBBNotification()
    {
        register("buzz_posts_deleted", m_onRemoveItem, BusType.NETWORK_BUS);
        register("buzz_own_p_deleted", onRemoveItemEvent, BusType.NETWORK_BUS);
        register("buzz_comments_deleted", m_onCommentDelete, BusType.NETWORK_BUS);
        register("on_buzz_related_comment_arrival", m_onRelatedItemArrived, BusType.NETWORK_BUS);
        register("on_buzz_related_item_arr", m_onRelatedItemArrived, BusType.NETWORK_BUS);
        register("buddy_list_change", m_buddyListUpdate, BusType.NETWORK_BUS);

        BBUIDLNotificationManager.getInstance().local.onDeleteMessage().register(m_onRemoveNotification);
    }

    /**
     * Undoes the registrations made by onInstallBBNotification, using the same topics, listeners
     * and bus.
     */
    public void onFreeBBNotification()
    {
        unregister("buzz_posts_deleted", m_onRemoveItem, BusType.NETWORK_BUS);
        unregister("buzz_own_p_deleted", onRemoveItemEvent, BusType.NETWORK_BUS);
        unregister("buzz_comments_deleted", m_onCommentDelete, BusType.NETWORK_BUS);
        unregister("on_buzz_related_comment_arrival", m_onRelatedItemArrived, BusType.NETWORK_BUS);
        unregister("on_buzz_related_item_arr", m_onRelatedItemArrived, BusType.NETWORK_BUS);
        unregister("buddy_list_change", m_buddyListUpdate, BusType.NETWORK_BUS);

        BBUIDLNotificationManager.getInstance().local.onDeleteMessage().unregister(m_onRemoveNotification);
    }

    /**
     * Drops the list view only after the base class's onDestroy has run.
     */
    public void onDestroy()
    {
        super.onDestroy();
        m_view = null;
    }
}
