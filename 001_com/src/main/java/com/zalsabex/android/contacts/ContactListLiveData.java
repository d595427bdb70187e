/*
 * Observable source of the contacts list rows. While it has active observers it listens on the
 * network event bus, the chat manager, the club notification channel and the chat event bus. Each
 * activation calls refresh, which builds the list off the main thread and delivers it on the UI
 * thread. onInactive removes exactly what onActive adds, so the two methods must list the same
 * event names and listeners. reloadBuddies keeps the shared userIds list in step with the buddy
 * manager.
 */
package com.zalsabex.android.contacts;

import android.arch.lifecycle.LiveData;

import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.data.RequestId;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.loop.AnyThreadExecutor;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.net.AuthRequests;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ContactListLiveData extends LiveData<List<? extends ContactListItem>> {

    /**
     * Ids of the current buddies. reloadBuddies replaces the whole contents, and helpers read them
     * through getUserIds.
     */
    private final ArrayList<Integer> userIds = new ArrayList();

    /**
     * One handler serves every network-bus event name, so it is registered and unregistered once
     * per name.
     */
    private final ContactsEventHandler eventListener = new ContactsEventHandler(this);

    private final Listener buddyOnlineListener = new NewContactUsersListener(this);

    private final Listener clubListener = new ContactsUpdateListener(this);

    private Listener statusListener = new ContactsRefreshListener(this);

    /**
     * Static accessors let the helper classes built with this instance read the ids and publish a
     * list.
     */
    public static final ArrayList getUserIds(ContactListLiveData contactListLiveData) {
        return contactListLiveData.userIds;
    }

    /**
     * Uses setValue, not postValue, so callers must be on the main thread.
     */
    public static final void postList(ContactListLiveData contactListLiveData, List list) {
        contactListLiveData.setValue(list);
    }

    /**
     * Reads all buddies into a fresh list and collects their user ids. It then swaps those ids
     * into userIds and requests locations for them under a new RequestId.
     */
    public final void reloadBuddies() {
        ArrayList buddies = new ArrayList();
        ArrayList localIds = new ArrayList();
        BuddyManager.getInstance().getBuddies((List) buddies);
        for (Object buddy : buddies) {
            localIds.add(((BBBuddyIdInfo) buddy).getUserId());
        }
        // Clearing and refilling keeps the same list object, so anyone holding the reference from
        // getUserIds sees the new ids.
        this.userIds.clear();
        this.userIds.addAll(localIds);
        AuthRequests.getInstance();
        AuthRequests.requestLocations((List) localIds, new RequestId());
    }

    public final void refresh() {
        // ContactListCallable runs on AnyThreadExecutor. Because continueWith is used,
        // ContactsLoadContinuation then runs on the UI thread executor whether the callable
        // succeeded or failed.
        bolts.Task.call((Callable) ContactListCallable.INSTANCE, AnyThreadExecutor.INSTANCE).continueWith(new ContactsLoadContinuation(this), bolts.Task.UI_THREAD_EXECUTOR);
    }

    @Override
    protected void onInactive() {
        // Mirrors onActive one for one, so no listener keeps delivering events once observers are
        // gone.
        super.onInactive();
        EventBus2.getNetworkBus().unregisterListener("discussion_list_refreshed", eventListener);
        EventBus2.getNetworkBus().unregisterListener("discussion_me_leave", eventListener);
        EventBus2.getNetworkBus().unregisterListener("contract_upadte", eventListener);
        EventBus2.getNetworkBus().unregisterListener("remote_user_accept", eventListener);
        EventBus2.getNetworkBus().unregisterListener("buddy_list_change", eventListener);
        ManagerRegistry.getInstance().getChatManager().unregister(this.statusListener);
        EventBus2.getNetworkBus().unregisterListener("remote_invitation_received", eventListener);
        EventBus2.getNetworkBus().unregisterListener("nonbody_chat_arrived", eventListener);
        BBUIDLNotificationManager.getInstance().onClubNotification().unregister(this.clubListener);
        EventBus2.getNetworkBus().unregisterListener("buddy_online_list", eventListener);
        EventBus2.getNetworkBus().unregisterListener("user_info_arrive", eventListener);
        ChatManagerHolder.getInstance().manager.getEventBus().unregister(this.buddyOnlineListener);
    }

    @Override
    protected void onActive() {
        super.onActive();
        EventBus2.getNetworkBus().registerListener("discussion_list_refreshed", eventListener);
        EventBus2.getNetworkBus().registerListener("discussion_me_leave", eventListener);
        EventBus2.getNetworkBus().registerListener("contract_upadte", eventListener);
        EventBus2.getNetworkBus().registerListener("remote_user_accept", eventListener);
        EventBus2.getNetworkBus().registerListener("buddy_list_change", eventListener);
        ManagerRegistry.getInstance().getChatManager().register(this.statusListener);
        EventBus2.getNetworkBus().registerListener("remote_invitation_received", eventListener);
        EventBus2.getNetworkBus().registerListener("nonbody_chat_arrived", eventListener);
        BBUIDLNotificationManager.getInstance().onClubNotification().register(this.clubListener);
        EventBus2.getNetworkBus().registerListener("buddy_online_list", eventListener);
        EventBus2.getNetworkBus().registerListener("user_info_arrive", eventListener);
        ChatManagerHolder.getInstance().manager.getEventBus().register(this.buddyOnlineListener);
        // Refresh runs after every listener is registered, so events that arrive during the load
        // still reach them.
        refresh();
    }
}
