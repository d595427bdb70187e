/*
 * List screen base for the bar screens. It styles the list, may add a title-bar badge button that
 * opens the notification screen, and keeps that badge equal to the unread count kept under the
 * "bar.noti" key. The badge is refreshed each time the view is shown and each time a notification
 * acknowledgement arrives on the network bus. A first-show hook and a visibility flag are kept for
 * subclasses.
 */
package com.zalsabex.bars.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.notification.BTBarNotificationActivity;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.ui.control.BadgeItem;

public class BTBarBaseListView extends BBBaseCloseActionListView {

    /**
     * Stays null when showNotificationAction returns false, and updateBadgeCount then does
     * nothing.
     */
    @Nullable
    private BadgeItem item = null;

    public BTBarBaseListView(Context context) {
        super(context);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_view.setFastScrollEnabled(false);
        m_view.setSmoothScrollbarEnabled(true);
        m_view.setFooterDividersEnabled(false);
        m_view.setBackgroundColor(ResourceUtil.getColor(R.color.grey_background));

        // Subclasses turn off the notification button by overriding showNotificationAction; it is
        // checked once, at init.
        if (showNotificationAction()) {
            item = new BadgeItem() {
                @Override
                protected int getBadgeCountMax() {
                    // The badge count is capped at 99 by the badge item.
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
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // The listener is put on with the view's notification setup and taken off in
        // onFreeBBNotification, so the pair stays balanced.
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
        updateBadgeCount();
        // The first-show hook runs after the badge update and before the flag is cleared, so it
        // runs exactly once per view instance.
        if (mIsFirstTimeShowView) {
            onShowViewFirstTime();
            mIsFirstTimeShowView = false;
        }
        mShowView = true;
    }

    @Override
    public void onHideView() {
        super.onHideView();
        mShowView = false;
    }

    /**
     * Starts true, and is cleared after the first onShowView.
     */
    private boolean mIsFirstTimeShowView = true;
    /**
     * True between onShowView and onHideView. It is public so code outside can read whether the
     * list is showing.
     */
    public boolean mShowView = false;

    protected void onShowViewFirstTime() {
    }

    protected boolean showNotificationAction() {
        return true;
    }

    /**
     * Reads the current unread count and redraws the badge. Any exception is logged rather than
     * thrown, so a failed lookup leaves the old count on screen.
     */
    public void updateBadgeCount() {
        if (item != null) {
            try {
                item.setBadgeCount(UnreadCountManager.getInstance().getUnreadCount(
                        "bar.noti"));
                m_actionBar.updateBadge(item);
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }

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

    /**
     * Hooks for the hosting activity's instance state; subclasses that keep state override them.
     */
    public void onSaveInstance(Bundle outState) {
    }

    public void onRestoreInstance(Bundle savedInstanceState) {
    }
}
