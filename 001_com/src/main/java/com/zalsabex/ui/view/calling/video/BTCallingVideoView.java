/*
 * Video call view that listens to profile, friend, group and notification events while its
 * notifications are installed. The constructor creates the four observers once and hands this view
 * to each of them. onInstallBBNotification registers them and onFreeBBNotification unregisters the
 * same instances. The two calls must therefore be paired, or the observers stay registered and
 * keep holding this view.
 */
package com.zalsabex.ui.view.calling.video;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.p.e.AppComponents;
import com.veltenex.r.ChangeListener;
import com.veltenex.ui.base.BBBaseCloseActionView;

public class BTCallingVideoView extends BBBaseCloseActionView {

    private ChangeListener profileObserver;
    private ChangeListener friendObserver;
    private ChangeListener groupObserver;
    private ChangeListener notificationObserver;
    /**
     * Id of the called user, as read from the activity's intent extra.
     */
    int userId;

    public BTCallingVideoView(Context context, int userId) {
        super(context);

        profileObserver = new ProfileObserver(this);
        friendObserver = new FriendObserver(this);
        groupObserver = new GroupObserver(this);
        notificationObserver = new NotificationObserverImpl(this);
        this.userId = userId;
    }

    @Override
    protected int _getContentViewId() {
        // Layout resource that supplies this view's content.
        return R.layout.bt_video_call;
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        AppComponents.getInstance().getNotificationEvents().register(notificationObserver);
        AppComponents.getInstance().events.getProfileEvents().register(profileObserver);
        AppComponents.getInstance().events.getFriendEvents().register(friendObserver);
        AppComponents.getInstance().events.getGroupEvents().register(groupObserver);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        AppComponents.getInstance().events.getProfileEvents().unregister(profileObserver);
        AppComponents.getInstance().events.getFriendEvents().unregister(friendObserver);
        AppComponents.getInstance().events.getGroupEvents().unregister(groupObserver);
        AppComponents.getInstance().getNotificationEvents().unregister(notificationObserver);
    }

}
