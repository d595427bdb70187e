/*
 * Plain (non-list) base view for the bar screens. It always adds a title-bar badge button that
 * opens the notification screen. The badge shows the unread count under the "bar.noti" key, and is
 * refreshed when the view is shown and whenever a notification acknowledgement arrives on the
 * network bus while notifications are installed.
 */
package com.zalsabex.bars.ui;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.notification.BTBarNotificationActivity;
import com.veltenex.log.Logger;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BadgeItem;

public class BTBarBaseView extends BBBaseCloseActionView {
    public BTBarBaseView(Context context) {
        super(context);
    }

    /**
     * Created in onViewInit; before that, updateBadgeCount does nothing.
     */
    private BadgeItem item = null;

    @Override
    public void onViewInit() {
        super.onViewInit();
        // The badge caps its count at 99, and tapping it opens BTBarNotificationActivity.
        item = new BadgeItem() {
            @Override
            protected int getBadgeCountMax() {
                return 99;
            }

            @Override
            public int getDrawable() {
                return R.drawable.titlebar_ic_messages_a;
            }

            @Override
            public void doAction(View view) {
                startActivity(BTBarNotificationActivity.class);
            }
        };

        _addActionButton(item);
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // This registration is paired with the unregister in onFreeBBNotification, so the listener
        // is removed on the same bus and under the same name.
        EventBus2.register("ack_notification_received", onNotify, BusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        EventBus2.unregister("ack_notification_received", onNotify, BusType.NETWORK_BUS);
    }

    @Override
    public void onShowView() {
        super.onShowView();
        // The badge is refreshed on each show, picking up count changes made while the view was
        // hidden.
        updateBadgeCount();
    }

    /**
     * Any exception from the count lookup or the badge redraw is logged and swallowed, and the old
     * count stays.
     */
    public void updateBadgeCount() {
        if (item != null) {
            try {
                item.setBadgeCount(UnreadCountManager.getInstance().getUnreadCount("bar.noti"));
                m_actionBar.updateBadge(item);
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }

    /**
     * Every acknowledgement event refreshes the badge, whatever it carries.
     */
    private MainThreadListener onNotify = new MainThreadListener() {

        @Override
        public void onEvent(BusEvent event) {
            updateBadgeCount();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
