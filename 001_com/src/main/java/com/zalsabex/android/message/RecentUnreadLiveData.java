/*
 * LiveData holding an unread count. While it has active observers it listens for four network-bus
 * event names and for club notifications, and it loads the count once on becoming active. The load
 * runs UnreadBadgeCallable on AnyThreadExecutor and hands the result to UnreadCountContinuation on
 * the UI thread.
 */
package com.zalsabex.android.message;

import android.arch.lifecycle.LiveData;

import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.EventListener;
import com.veltenex.loop.AnyThreadExecutor;

import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

public final class RecentUnreadLiveData extends LiveData<Integer> {


    /**
     * The same subscriber and listener instances must be passed to both register and unregister,
     * so they are held in fields rather than recreated.
     */
    private final RecentUpdateSubscriber subscriber = new RecentUpdateSubscriber(this);

    private final Listener refreshListener = (Listener) new RefreshListHandler(this);

    public static final void refresh(RecentUnreadLiveData liveData) {
        liveData.loadClubNotifications();
    }

    public static final void postUnread(RecentUnreadLiveData liveData, Integer unread) {
        // Unlike postValue, setValue must be called on the main thread, so callers of postUnread
        // need to be on it.
        liveData.setValue(unread);
    }

    private final void loadClubNotifications() {
        Task.call((Callable<Object>) UnreadBadgeCallable.INSTANCE, AnyThreadExecutor.INSTANCE).continueWith((Continuation<Object, Object>) new UnreadCountContinuation(this), Task.UI_THREAD_EXECUTOR);
    }


    @Override
    protected final void onActive() {
        super.onActive();
        EventBus2.getNetworkBus().registerListener("remote_user_accept", (EventListener) this.subscriber);
        EventBus2.getNetworkBus().registerListener("buddy_list_change", (EventListener) this.subscriber);
        EventBus2.getNetworkBus().registerListener("remote_invitation_received", (EventListener) this.subscriber);
        EventBus2.getNetworkBus().registerListener("nonbody_chat_arrived",  (EventListener) this.subscriber);
        BBUIDLNotificationManager.getInstance().onClubNotification().register(this.refreshListener);
        // Loading on activation gives new observers a fresh count without waiting for an event.
        loadClubNotifications();
    }

    @Override
    protected final void onInactive() {
        super.onInactive();
        EventBus2.getNetworkBus().unregisterListener("remote_user_accept", (EventListener) this.subscriber);
        EventBus2.getNetworkBus().unregisterListener("buddy_list_change", (EventListener) this.subscriber);
        EventBus2.getNetworkBus().unregisterListener("remote_invitation_received" , (EventListener) this.subscriber);
        EventBus2.getNetworkBus().unregisterListener("nonbody_chat_arrived", (EventListener) this.subscriber);
        BBUIDLNotificationManager.getInstance().onClubNotification().unregister(this.refreshListener);
    }
}
