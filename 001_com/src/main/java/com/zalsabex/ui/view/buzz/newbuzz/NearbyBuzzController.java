package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.manager.BBVoiceNoteBuzzManager;
import com.zalsabex.buzz.nearbyBuzz.NearbyBuzzList;
import com.zalsabex.buzz.ui.BBBuzzLoadMoreView;
import com.zalsabex.buzz.ui.cell.BBBuzzBaseItemView;
import com.zalsabex.buzz.ui.cell.BBBuzzNotificationHost;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.ui.view.buzz.BTBuzzView;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.EventListener;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.events.IdListEvent;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.ui.base.ViewController;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.BBPTRListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Controller for the nearby buzz list. The constructor creates every listener once, so
 * registerListeners and unregisterListeners always pass the same instances.
 */
public final class NearbyBuzzController extends ViewController<BBPTRListView> {
    List<Long> pendingIds;
    BBNoScrollListView headerListView;
    private PostFailedAdapter headerAdapter;
    private int selectedIndex;
    private int userId;
    List<Long> loadedIds;
    boolean hasUnread;
    private int lastLoadTime;
    private final String noCursor;
    RequestId newRequestData;
    Map<String, RequestId> dataByKey;
    RequestId spareData;
    RequestId moreData;
    BuzzAdapter buzzAdapter;
    BBPTRListView listView;
    BBBuzzNotificationHost notificationHost;
    ReloadRunnable refreshTask;
    RefreshDoneRunnable loadMoreTask;
    BBBuzzLoadMoreView loadMoreView;
    private BBVoiceNoteBuzzManager voiceNoteManager;
    private EventListener commentListener;
    private MainThreadListener postSuccessListener;
    private MainThreadListener idListListener;
    private MainThreadListener itemListListener;
    private MainThreadListener postingListener;
    private EventListener removeItemsListener;
    private EventListener ownPostDeletedListener;
    private EventListener relatedCommentListener;
    private EventListener relatedItemListener;
    private Listener thumbUpdateListener;
    private EventListener profileChangedListener;
    private Listener deleteMessageListener;
    private EventListener updatesRefreshedListener;
    private EventListener blacklistListener;
    private EventListener commentResultListener;
    private EventListener nearbyReadyListener;
    MainThreadListener locationGrantedListener;
    MainThreadListener locationDeniedListener;
    private EventListener neighbourListListener;
    private EventListener clubListListener;
    private EventListener neighbourItemsListener;
    private EventListener clubInfoListener;
    NearbyBuzzSection dataSource;

    /**
     * Static helper that sets loadMoreTask to null. The task argument is ignored, and the return
     * value is always null.
     */
    static RefreshDoneRunnable clearLoadMoreTask(NearbyBuzzController controller, RefreshDoneRunnable task) {
        controller.loadMoreTask = null;
        return null;
    }

    /**
     * Static helper that sets refreshTask to null. The task argument is ignored, and the return
     * value is always null.
     */
    static ReloadRunnable clearRefreshTask(NearbyBuzzController controller, ReloadRunnable task) {
        controller.refreshTask = null;
        return null;
    }

    // Rebinds the first visible item view showing the given id.
    static void rebindItemView(NearbyBuzzController controller, long viewId) {
        // Only the children currently on screen are scanned. An item that has scrolled off is left
        // alone and gets rebound by the adapter instead.
        int childCount = controller.listView.getListView().getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = controller.listView.getListView().getChildAt(index);
            if (child != null && child instanceof BBBuzzBaseItemView) {
                BBBuzzBaseItemView itemView = (BBBuzzBaseItemView) child;
                if (itemView.getViewId() == viewId) {
                    itemView.bindData();
                    return;
                }
            }
        }
    }

    static void updateItemList(NearbyBuzzController controller) {
        // Runs on the background executor, so the id list is loaded off the calling thread.
        BackgroundExecutor.getInstance().execute(new LoadItemsRunnable(controller));
    }

    static void updateListState(NearbyBuzzController controller) {
        BackgroundExecutor.getInstance().execute(new NearbyRefreshRunnable(controller));
    }

    public NearbyBuzzController() {
        this.loadedIds = new ArrayList();
        this.hasUnread = false;
        // Zero makes the first refreshNearby pass the 30-second throttle.
        this.lastLoadTime = 0;
        this.noCursor = "-1";
        this.newRequestData = new RequestId();
        this.dataByKey = new HashMap();
        this.commentListener = new NearbyCommentArrivalListener(this);
        this.postSuccessListener = new CommentPostedListener(this);
        this.idListListener = new DailyIdListArrivalListener(this);
        this.itemListListener = new AuthRefreshListener(this);
        this.postingListener = new CommentItemDirtyListener(this);
        this.removeItemsListener = new RemovedItemsListener(this);
        this.ownPostDeletedListener = new SingleItemRemovedListener(this);
        this.relatedCommentListener = new CommentArrivalListener(this);
        this.relatedItemListener = new ItemArrivalListener(this);
        this.thumbUpdateListener = new NearbyThumbUpdateListener(this);
        this.profileChangedListener = new RefreshEventListener(this);
        this.deleteMessageListener = new RefreshFireListener(this);
        this.updatesRefreshedListener = new ViewRefreshListener(this);
        this.blacklistListener = new BlacklistListener(this);
        this.commentResultListener = new CommentResultListener(this);
        this.nearbyReadyListener = new ReloadListener(this);
        this.locationGrantedListener = new ResetListener(this);
        this.locationDeniedListener = new ResetListListener(this);
        this.neighbourListListener = new NearbyBatchLoadListener(this);
        this.clubListListener = new NearbyClubBuzzListener(this);
        this.neighbourItemsListener = new NotifyRefreshListener(this);
        this.clubInfoListener = new ClubInfoLoadListener(this);
        this.dataSource = new NearbyBuzzSection();
    }

    public final int getCount() {
        return this.dataSource.getCount();
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * The signed-in user, for whom the nearby feed is shown.
     */
    public final void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public final void onHostInit() {
        // notificationHost and headerListView must be built before updateUnreadState runs at the
        // end of this method, because it reads both.
        Context context = this._getAttachedView().getContext();
        this.notificationHost = new BBBuzzNotificationHost(context);
        this.notificationHost.setOnClickListener(new NotificationClickListener(this, context));
        this.listView = this._getAttachedView();
        this.headerListView = new BBNoScrollListView(context);
        android.widget.AbsListView.LayoutParams layoutParams = new android.widget.AbsListView.LayoutParams(-1, -2);
        this.headerListView.setLayoutParams(layoutParams);
        this.headerListView.setOrientation(1);
        this.headerAdapter = new PostFailedAdapter(this);
        this.headerListView.setAdapter(this.headerAdapter);
        this.buzzAdapter = new BuzzAdapter(this, context);
        this.listView.setAdapter(this.buzzAdapter);
        // Automatic notify is turned off, so every change to the data must be followed by an
        // explicit notifyDataSetChanged.
        this.buzzAdapter.setNotifyOnChange(false);
        BackgroundExecutor.getInstance().execute(new NearbyLoadRunnable(this));
        this.updateUnreadState();
    }

    /**
     * Moves the last-load time back 50 seconds so the throttle in refreshNearby always passes. For
     * example, a load at 1000 and a retry at 1005 give 1005 - 950 = 55, which is more than 30.
     */
    public final void retryRefresh() {
        this.lastLoadTime -= 50;

        try {
            // keeps the checked exception reachable for the catch below
            if (false) {
                throw (PermissionCheckException) null;
            }
            this.refreshNearby();
        } catch (PermissionCheckException exception) {
            Logger.logException(exception);
        }

    }

    /**
     * Moves the last-load time back 50 seconds, so the next refreshNearby skips the 30-second
     * throttle without starting a request now.
     */
    public final void penalizeRefresh() {
        this.lastLoadTime -= 50;
    }

    /**
     * loadMoreView must already be set through setLoadMoreView, because it is shown before any
     * check.
     */
    public final void refreshNearby() throws PermissionCheckException {
        this.loadMoreView.show();
        BTBuzzView.tabLoaded[0] = true;
        // The server is asked again only if more than 30 seconds have passed since the last
        // request that was actually sent, and only while dataSource still exists.
        if (TimeUtils.currentUnixSeconds() - this.lastLoadTime > 30 && this.dataSource != null) {
            NearbyBuzzList.getInstance().resetPage();
            this.newRequestData = new RequestId();
            if (this.dataSource.requestNew(this.newRequestData)) {
                // The timestamp moves only when requestNew reports that a request went out, so a
                // refused request does not reset the throttle.
                this.lastLoadTime = TimeUtils.currentUnixSeconds();
                // One ReloadRunnable is reused, so cancelRefresh can always cancel the pending
                // one.
                if (this.refreshTask == null) {
                    this.refreshTask = new ReloadRunnable(this);
                }

                LoopScheduler.getInstance().schedule(this.refreshTask, 15000);
            } else if (this.dataSource.getCount() == 0) {
                this.refreshDataState();
            } else {
                LoopScheduler.getInstance().post(new ListRefreshRunnable(this));
            }
        } else {
            // The refresh is throttled: the spinner ends after 600 ms and nothing is fetched.
            this.listView.postDelayed(new SafeListRefreshRunnable(this), 600L);
        }
    }

    final void updateUnreadState() {
        // hasUnread follows whatever the notification host reports. The header and the "read"
        // event are updated in every case.
        if (this.notificationHost.refreshMessage()) {
            if (!this.hasUnread) {
                this.hasUnread = true;
            }
        } else if (this.hasUnread) {
            this.hasUnread = false;
        }

        this.headerListView.refreshItems();
        EventBus2.getNetworkBus().postEvent("buzz_comments_read", (BusEvent) null);
    }

    public final void loadMore() {
        if (this.dataSource != null) {
            // The batch index advances before end() is checked, so each call handles the next
            // batch of the current page.
            NearbyBuzzList.getInstance().incrementBatch();
            if (!NearbyBuzzList.getInstance().end()) {
                List<Long> currentBatch = NearbyBuzzList.getInstance().getCurrentBatch();
                List<Long> missingIds = new ArrayList<>();
                List completeIds = new ArrayList<>();
                for (Long id : currentBatch) {
                    long itemId = id;
                    BBBuzzItemInfo info = DatabaseManager.getBuzzItemDao().get(itemId);
                    // Ids that are already stored and complete need no fetch. Any other id is
                    // asked for on NEIGHOURS_BUZZ_LIST.
                    if (info != null && info.isComplete()) {
                        completeIds.add(Long.valueOf(itemId));
                        continue;
                    }
                    missingIds.add(Long.valueOf(itemId));
                }
                if (missingIds.size() > 0) {
                    IdListEvent event = new IdListEvent(missingIds);
                    EventBus2.getNetworkBus().postEvent("NEIGHOURS_BUZZ_LIST", event);
                } else {
                    // Every id in the batch is already cached, so the items event is posted
                    // straight away and no fetch is made.
                    EventBus2.getNetworkBus().postEvent("NEIGHOURS_BUZZ_ITEMS", new BusEvent(new RequestId("-1")));
                }
            } else {
                // The current page has no batches left, so the next page is requested from the
                // server.
                NearbyBuzzList.getInstance().incrementPage();
                this.moreData = new RequestId();

                try {
                    // keeps the checked exception reachable for the catch below
                    if (false) {
                        throw (PermissionCheckException) null;
                    }
                    if (this.dataSource.requestNextWithoutCheckTheEnd(this.moreData)) {
                        if (this.loadMoreTask == null) {
                            this.loadMoreTask = new RefreshDoneRunnable(this);
                        }

                        LoopScheduler.getInstance().schedule(this.loadMoreTask, 15000);
                    } else {
                        // No request was sent, so the spinner is stopped here instead of waiting
                        // for the timeout task.
                        this.finishLoading();
                    }
                } catch (PermissionCheckException exception) {
                    Logger.logException(exception);
                    this.finishLoading();
                }
            }
        }

    }

    final void finishLoading() {
        this.loadMoreView.hide();
        if (this.dataSource != null) {
            // The end marker is shown only once the data source reports there is nothing more to
            // load.
            if (this.dataSource.isEnd()) {
                this.loadMoreView.end();
            }

        }
    }

    public final void playBuzzAudio(String path) {
        if (this.voiceNoteManager != null) {
            // The playlist is cleared first so that only the given path plays.
            this.voiceNoteManager.clearPlaylist();
        } else {
            this.voiceNoteManager = BBVoiceNoteBuzzManager.getInstance();
            this.voiceNoteManager.clearPlaylist();
        }

        this.voiceNoteManager.addToPlaylist(path);
        this.voiceNoteManager.playAll();
    }

    final void refreshDataState() {
        // The completed event is posted before any view change, in every branch.
        EventBus2.post("buzz_load_nearby_completed", (BusEvent) null, BusType.UI_BUS);
        LocationService.getInstance();
        if (LocationService.isAnyProviderEnabled()) {
            // A location provider is on, but sharing is off, so the location-off view is shown
            // instead of data.
            if (!PrivacySettings.getInstance().canShareLocation()) {
                this.dataSource.showLocationOffView(4101);
                this.buzzAdapter.notifyDataSetChanged();
                LoopScheduler.getInstance().post(new RefreshRunnable(this));
            } else if (this.dataSource != null && this.listView != null && this.buzzAdapter != null) {
                // An empty result hides both the loading footer and the end marker, so only the
                // empty view shows.
                if (this.dataSource.isEmpty()) {
                    this.dataSource.showEmptyView();
                    this.loadMoreView.hide();
                    this.loadMoreView.hideEnd();
                } else if (this.dataSource.isEnd()) {
                    this.loadMoreView.end();
                }

                this.buzzAdapter.notifyDataSetChanged();
                this.listView.onRefreshComplete();
            }
        } else {
            LocationService.getInstance();
            // No provider is enabled. The code shown to the user depends on whether a location
            // service exists.
            if (LocationService.hasLocationService()) {
                this.dataSource.showLocationOffView(4102);
            } else {
                this.dataSource.showLocationOffView(4097);
            }

            this.buzzAdapter.notifyDataSetChanged();
            LoopScheduler.getInstance().post(new ErrorRefreshRunnable(this));
        }

    }

    /**
     * Removes exactly what registerListeners adds. commentResultListener and
     * locationDeniedListener are each removed from two events.
     */
    public final void unregisterListeners() {
        if (this.listView != null) {
            this.listView.setAdapter(null);
        }

        EventBus2.getNetworkBus().unregisterListener("on_buzz_id_list_arrival", this.idListListener);
        EventBus2.getNetworkBus().unregisterListener("on_buzz_item_list_arrival", this.itemListListener);
        EventBus2.getNetworkBus().unregisterListener("on_buzz_comment_arrival", this.commentListener);
        EventBus2.getNetworkBus().unregisterListener("on_buzz_related_comment_arrival", this.relatedCommentListener);
        EventBus2.getNetworkBus().unregisterListener("on_buzz_related_item_arr", this.relatedItemListener);
        EventBus2.getNetworkBus().unregisterListener("on_comment_posting", this.postingListener);
        EventBus2.getNetworkBus().unregisterListener("buzz_posts_deleted", this.removeItemsListener);
        EventBus2.getNetworkBus().unregisterListener("on_post_item_success", this.postSuccessListener);
        BBUIDLNotificationManager.getInstance().onBuzzImageThumbUpdate().removeListener(this.thumbUpdateListener);
        EventBus2.getNetworkBus().unregisterListener("buzz_own_p_deleted", this.ownPostDeletedListener);
        EventBus2.getNetworkBus().unregisterListener("on_blacklist_updated", this.blacklistListener);
        BBUIDLNotificationManager.getInstance().local.onDeleteMessage().removeListener(this.deleteMessageListener);
        EventBus2.getNetworkBus().unregisterListener("buzz_updates_refreshed", this.updatesRefreshedListener);
        EventBus2.getNetworkBus().unregisterListener("buzz_comments_deleted", this.commentResultListener);
        EventBus2.getNetworkBus().unregisterListener("buzz_own_c_deleted", this.commentResultListener);
        EventBus2.getNetworkBus().unregisterListener("my_info_changed", this.profileChangedListener);
        EventBus2.getNetworkBus().unregisterListener("NEIGHOURS_BUZZ_LIST", this.neighbourListListener);
        EventBus2.getNetworkBus().unregisterListener("NEIGHOURS_BUZZ_ITEMS", this.neighbourItemsListener);
        EventBus2.getNetworkBus().unregisterListener("on_nearby_buzz_data_ready", this.nearbyReadyListener);
        EventBus2.getNetworkBus().unregisterListener("CLUB_INFO_LOAD", this.clubInfoListener);
        EventBus2.getNetworkBus().unregisterListener("NEIGHOURS_PUBLIC_CLUB_BUZZ_LIST", this.clubListListener);
        EventBus2.getNetworkBus().unregisterListener("PERMISSION_LOCATION_GRANTED", this.locationGrantedListener);
        EventBus2.getNetworkBus().unregisterListener("PERMISSION_LOCATION_DENY", this.locationDeniedListener);
        EventBus2.getNetworkBus().unregisterListener("PERMISSION_LOCATION_NEVER", this.locationDeniedListener);
        // Listeners are detached before dataSource is cleared and set to null. After this call,
        // refreshNearby and loadMore find no data source and do not fetch.
        if (this.dataSource != null) {
            this.dataSource.clear();
            this.dataSource = null;
        }

        this.buzzAdapter = null;
        this.cancelRefresh();
        this.cancelLoadMore();
    }

    /**
     * Every entry here must have a matching entry in unregisterListeners, with the same event name
     * and the same listener instance.
     */
    public final void registerListeners() {
        EventBus2.getNetworkBus().registerListener("on_buzz_id_list_arrival", this.idListListener);
        EventBus2.getNetworkBus().registerListener("on_buzz_item_list_arrival", this.itemListListener);
        EventBus2.getNetworkBus().registerListener("on_buzz_comment_arrival", this.commentListener);
        EventBus2.getNetworkBus().registerListener("on_buzz_related_comment_arrival", this.relatedCommentListener);
        EventBus2.getNetworkBus().registerListener("on_buzz_related_item_arr", this.relatedItemListener);
        EventBus2.getNetworkBus().registerListener("on_comment_posting", this.postingListener);
        EventBus2.getNetworkBus().registerListener("on_post_item_success", this.postSuccessListener);
        BBUIDLNotificationManager.getInstance().onBuzzImageThumbUpdate().addListener(this.thumbUpdateListener);
        EventBus2.getNetworkBus().registerListener("buzz_posts_deleted", this.removeItemsListener);
        EventBus2.getNetworkBus().registerListener("buzz_own_p_deleted", this.ownPostDeletedListener);
        EventBus2.getNetworkBus().registerListener("on_blacklist_updated", this.blacklistListener);
        BBUIDLNotificationManager.getInstance().local.onDeleteMessage().addListener(this.deleteMessageListener);
        EventBus2.getNetworkBus().registerListener("buzz_updates_refreshed", this.updatesRefreshedListener);
        EventBus2.getNetworkBus().registerListener("buzz_comments_deleted", this.commentResultListener);
        EventBus2.getNetworkBus().registerListener("buzz_own_c_deleted", this.commentResultListener);
        EventBus2.getNetworkBus().registerListener("my_info_changed", this.profileChangedListener);
        EventBus2.getNetworkBus().registerListener("NEIGHOURS_BUZZ_LIST", this.neighbourListListener);
        EventBus2.getNetworkBus().registerListener("NEIGHOURS_BUZZ_ITEMS", this.neighbourItemsListener);
        EventBus2.getNetworkBus().registerListener("on_nearby_buzz_data_ready", this.nearbyReadyListener);
        EventBus2.getNetworkBus().registerListener("NEIGHOURS_PUBLIC_CLUB_BUZZ_LIST", this.clubListListener);
        EventBus2.getNetworkBus().registerListener("CLUB_INFO_LOAD", this.clubInfoListener);
        EventBus2.getNetworkBus().registerListener("PERMISSION_LOCATION_GRANTED", this.locationGrantedListener);
        EventBus2.getNetworkBus().registerListener("PERMISSION_LOCATION_DENY", this.locationDeniedListener);
        EventBus2.getNetworkBus().registerListener("PERMISSION_LOCATION_NEVER", this.locationDeniedListener);
    }

    /**
     * Cancels the pending load-more timeout if there is one, and always ends the pull spinner.
     */
    public final void cancelLoadMore() {
        if (this.loadMoreTask != null) {
            LoopScheduler.getInstance().cancel(this.loadMoreTask);
            this.loadMoreTask = null;
        }

        this.listView.onRefreshComplete();
    }

    /**
     * Cancels the pending refresh timeout if there is one, and always ends the pull spinner.
     */
    public final void cancelRefresh() {
        if (this.refreshTask != null) {
            LoopScheduler.getInstance().cancel(this.refreshTask);
            this.refreshTask = null;
        }

        this.listView.onRefreshComplete();
    }

    public final void setLoadMoreView(BBBuzzLoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }
}
