/*
 * Shows buddy entries in one of two modes chosen by activityType: recommend, fed by the extra
 * buddy list, or invite, fed by the buddy list. onViewInit binds a BuddyRelateList to the ListView
 * from _createContentView, and the first onShowView starts batched user info loading, with
 * loadState and the load-more footer tracking progress. Listeners built in the constructor are
 * attached in onInstallBBNotification and detached in onFreeBBNotification. Hiding the view, or a
 * false answer from the confirm box, resets stored buddy states and drops unread counts for the
 * mode.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.R;
import com.zalsabex.buzz.ui.BBBuzzLoadMoreView;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.BuddyManager;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BasePopup;
import com.veltenex.ui.control.BaseResultListener;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BTBuddyRelateView extends BBBaseCloseActionView implements ConfirmBoxCallback {
    protected ListView listView;
    /**
     * Only "recommend" and "invite" are recognised by the caption, the source list, the confirm
     * handler and clearUnreadBadges; any other value gives an empty source and no caption change.
     */
    public String activityType = "recommend";
    boolean hasPendingLoad;
    /**
     * User id of the friend request awaiting a reply; FriendRequestListener sets it and
     * UserNotFoundListener resets that user's stored state.
     */
    int pendingUserId;
    RequestId dataCache;
    RequestId loadRequest;
    BuddyRelateList relateList;
    OnMenuItemClickListener deleteMenuListener;
    /**
     * Row id that deleteRequestAndReload resets in the buddy store; it has to be set before that
     * call.
     */
    int buddyRowId;
    BasePopup loader;
    /**
     * Task scheduled 10 seconds after a friend request starts; UserNotFoundListener cancels it.
     */
    RelateNetworkErrorTask timeoutTask;
    BaseResultListener listHost;
    /**
     * Ids already sent for user info; the same set is handed to BuddyRelateList, and loadBuddies
     * skips ids in it so each user is requested once.
     */
    final HashSet<Integer> loadedUserIds;
    private BBBuzzLoadMoreView loadMoreView;
    private boolean firstShow;
    private MainThreadListener eventAckedListener;
    private MainThreadListener userInfoListListener;
    private MainThreadListener notificationSettingListener;
    private MainThreadListener buddyListChangeListener;
    private MainThreadListener rejectBuddyInfoListener;
    private Listener friendListListener;
    private Listener pendingRequestListener;
    private Listener banListListener;
    private MainThreadListener nonbodyChatListener;
    private MainThreadListener invitationListener;
    /**
     * 1 while a batch is loading, 2 after reload reports true and the footer is removed, 0 after
     * reload reports false and the footer is hidden.
     */
    int loadState;

    /**
     * Builds a fullscreen popup with one delete entry tagged 1 and anchors it to this view;
     * deleteMenuListener keeps the pressed row position.
     */
    final void showDeleteMenu(int position) {
        PopupMenu popupMenu = new PopupMenu(getContext());
        this.deleteMenuListener = new RelateItemDeleteMenuListener(this, position);
        popupMenu.setMenuListener(this.deleteMenuListener);
        popupMenu.addItemWithTitle(R.string.label_delete, R.drawable.menu_delete, Integer.valueOf(1));
        popupMenu.buildFullscreenMenu();
        popupMenu.showAnchored(this);
    }

    final int markLoading() {
        this.loadState = 1;
        return 1;
    }

    /**
     * Resets the buddy store state of the row in buddyRowId, then reloads the list so the change
     * shows.
     */
    final void deleteRequestAndReload() {
        UserDatabase.getInstance().buddyStore.resetUserState(this.buddyRowId);
        this.relateList.reload();
    }

    /**
     * All listeners are built once here, so onFreeBBNotification removes the very instances
     * onInstallBBNotification added.
     */
    public BTBuddyRelateView(Context context) {
        super(context);
        this.loadedUserIds = new HashSet<>();
        this.firstShow = true;
        this.eventAckedListener = new RelateNotificationSettingListener(this);
        this.userInfoListListener = new RelateRequestResultListener(this);
        this.notificationSettingListener = new RelateNotificationToggleListener(this);
        this.buddyListChangeListener = new RelateBuddyUpdateListener(this);
        this.rejectBuddyInfoListener = new RelateRejectHintListener(this);
        this.friendListListener = new ReloadListener(this);
        this.pendingRequestListener = new FriendRequestListener(this);
        this.banListListener = new UserNotFoundListener(this);
        this.nonbodyChatListener = new ReloadEventListener(this);
        this.invitationListener = new RelateAddEventListener(this);
    }

    /**
     * The list reads activityType only in onViewInit, so a later change alters the caption but not
     * the bound list's type.
     */
    public void setActivityType(String str) {
        this.activityType = str;
        if (str.equals("recommend")) {
            setCaption(ResourceUtil.getString(R.string.title_recommended));
        } else if (str.equals("invite")) {
            setCaption(ResourceUtil.getString(R.string.title_request));
        }
    }

    /**
     * Builds the list without divider or cache color, with long press for deletion, a clear action
     * button and a load-more footer that starts hidden.
     */
    @Override
    protected View _createContentView(Context context) {
        this.listView = new ListView(context);
        this.listView.setCacheColorHint(0);
        this.listView.setSelector(R.drawable.zalsabex_list_cell_bg);
        this.listView.setDivider(null);
        this.listView.setOnItemLongClickListener(new BuddyItemLongClickListener(this));
        _addActionButton(new RelateClearButtonAction(this));
        this.loadMoreView = new BBBuzzLoadMoreView(getContext());
        this.loadMoreView.hide();
        this.listView.addFooterView(this.loadMoreView);
        this.listView.setOnScrollListener(new RelateScrollListener(this));
        return this.listView;
    }

    /**
     * Shows the footer and marks loading, then picks up to ten unseen users from the mode's source
     * list. Ids go into loadedUserIds as they are picked, so with 25 unseen users in an unchanged
     * list, successive calls request 10, 10 and 5, then empty batches.
     */
    final void loadBuddies() {
        this.loadMoreView.show();
        this.loadState = 1;
        List<BBExtraBuddyInfo> extraBuddyInfoList = getExtraBuddyInfoList();
        List<Integer> arrayList = new ArrayList<>(10);
        // fetch the next batch of at most 10 users not loaded yet
        for (BBExtraBuddyInfo buddyInfo : extraBuddyInfoList) {
            int userId = buddyInfo.getUserId();
            if (!this.loadedUserIds.contains(userId)) {
                arrayList.add(Integer.valueOf(userId));
                this.loadedUserIds.add(userId);
            }
            if (arrayList.size() >= 10) {
                break;
            }
        }
        // A fresh RequestId per batch; only a false return from markAndFetchUsers settles the
        // footer here, otherwise loading stays on after this call.
        this.loadRequest = new RequestId();
        if (!UserInfoManager.getInstance().markAndFetchUsers(this.loadRequest, arrayList)) {
            refreshFooter();
        }
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    /**
     * Creates the list with loadedUserIds and the current activityType, binds it to listView with
     * this view as host, and sets listHost before the base init runs.
     */
    @Override
    public void onViewInit() {
        this.relateList = new BuddyRelateList(this.loadedUserIds);
        this.relateList.setType(this.activityType);
        this.relateList.bind(this.listView, this);
        this.listHost = new RelateClearConfirmCallback(this);
        super.onViewInit();
    }

    @NonNull
    private List<BBExtraBuddyInfo> getExtraBuddyInfoList() {
        List<BBExtraBuddyInfo> arrayList;
        if (this.activityType.equals("recommend")) {
            BuddyManager.getInstance();
            arrayList = BuddyManager.getExtraBuddyList();
        } else {
            if (this.activityType.equals("invite")) {
                arrayList = BuddyManager.getInstance().getBuddyList();
            } else {
                arrayList = new ArrayList<>(0);
            }
        }
        return arrayList;
    }

    /**
     * Settles the footer after a load: a true reload result sets loadState 2 and removes the
     * footer, a false one sets 0 and hides it. Before onViewInit, with no relateList, nothing
     * changes.
     */
    final void refreshFooter() {
        if (this.relateList != null) {
            if (this.relateList.reload()) {
                this.loadState = 2;
                this.listView.removeFooterView(this.loadMoreView);
                return;
            }
            this.loadState = 0;
            this.loadMoreView.hide();
        }
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Three notifier listeners and seven network bus listeners; onFreeBBNotification must
        // remove exactly these under the same event names.
        ChatManagerHolder.getInstance().chatManager.getNotifier().addListener(this.friendListListener);
        ChatManagerHolder.getInstance().getGroupNotifier().addListener(this.pendingRequestListener);
        ChatManagerHolder.getInstance().getBanNotifier().addListener(this.banListListener);
        register("buddy_list_change", this.buddyListChangeListener, BusType.NETWORK_BUS);
        register("remote_invitation_received", this.invitationListener, BusType.NETWORK_BUS);
        register("nonbody_chat_arrived", this.nonbodyChatListener, BusType.NETWORK_BUS);
        register("reject_buddy_info", this.rejectBuddyInfoListener, BusType.NETWORK_BUS);
        register("change_buddy_notification_setting", this.notificationSettingListener, BusType.NETWORK_BUS);
        register("event_acked", this.eventAckedListener, BusType.NETWORK_BUS);
        register("user_info_list", this.userInfoListListener, BusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        ChatManagerHolder.getInstance().chatManager.getNotifier().removeListener(this.friendListListener);
        ChatManagerHolder.getInstance().getGroupNotifier().removeListener(this.pendingRequestListener);
        ChatManagerHolder.getInstance().getBanNotifier().removeListener(this.banListListener);
        unregister("buddy_list_change", this.buddyListChangeListener, BusType.NETWORK_BUS);
        unregister("reject_buddy_info", this.rejectBuddyInfoListener, BusType.NETWORK_BUS);
        unregister("remote_invitation_received", this.invitationListener, BusType.NETWORK_BUS);
        unregister("nonbody_chat_arrived", this.nonbodyChatListener, BusType.NETWORK_BUS);
        unregister("change_buddy_notification_setting", this.notificationSettingListener, BusType.NETWORK_BUS);
        unregister("event_acked", this.eventAckedListener, BusType.NETWORK_BUS);
        unregister("user_info_list", this.userInfoListListener, BusType.NETWORK_BUS);
    }

    @Override
    public void onDestroy() {
        this.listView = null;
        if (this.relateList != null) {
            this.relateList.unbind();
        }
        super.onDestroy();
    }

    /**
     * Resets stored buddy states, then clears unread counts by key prefix for the current mode.
     * When any count was removed it posts nonbody_chat_arrived with 0, which this view's own
     * ReloadEventListener also receives while registered; in invite mode, clearing 2 buddy_req and
     * 1 non_buddy_msg. entries gives 3 and one event.
     */
    private void clearUnreadBadges() {
        int i = 0;
        BuddyManager.getInstance();
        UserDatabase.getInstance().buddyStore.resetStates();
        if (this.activityType.equals("invite")) {
            i = (0 + UnreadCountManager.getInstance().removeUnreadByPrefix("buddy_req")) + UnreadCountManager.getInstance().removeUnreadByPrefix("non_buddy_msg.");
            if (i > 0) {
                BusEvent busEvent = new BusEvent();
                busEvent.data = Integer.valueOf(0);
                EventBus2.getNetworkBus().postEvent("nonbody_chat_arrived", busEvent);
            }
        }
        if (this.activityType.equals("recommend") && UnreadCountManager.getInstance().removeUnreadByPrefix("buddy_recommend") > 0) {
            BusEvent busEvent2 = new BusEvent();
            busEvent2.data = Integer.valueOf(0);
            EventBus2.getNetworkBus().postEvent("nonbody_chat_arrived", busEvent2);
        }
    }

    @Override
    public void onShowView() {
        super.onShowView();
        if (this.relateList != null) {
            this.relateList.reload();
        }
        // The list reloads on every show, but loadBuddies runs only on the first one; firstShow is
        // cleared afterwards either way.
        if (this.firstShow) {
            loadBuddies();
        }
        this.firstShow = false;
    }

    @Override
    public void onHideView() {
        clearUnreadBadges();
        super.onHideView();
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean z) {
        // Only a false answer acts: recommend mode resets expired infos, invite mode resets remote
        // requests, then a toast, a reload and badge clearing follow. A true answer does nothing.
        if (!z) {
            if (this.activityType.equals("recommend")) {
                BuddyManager.getInstance();
                UserDatabase.getInstance().buddyStore.resetExpiredInfos();
            }
            if (this.activityType.equals("invite")) {
                BuddyManager.getInstance();
                UserDatabase.getInstance().buddyStore.resetRemoteRequests();
            }
            ToastManager.showToastRes(R.string.label_delete_buddy_request_success);
            if (this.relateList != null) {
                this.relateList.reload();
            }
            clearUnreadBadges();
        }
    }
}
