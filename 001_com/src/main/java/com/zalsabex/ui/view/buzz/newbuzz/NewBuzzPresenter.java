/*
 * Drives the friends' feed list: it owns the item list model, the list view, its adapter, a
 * notification header and a load-more footer, and the listener classes in this package reach
 * straight into these fields. onHostInit builds the header and adapter on the attached
 * pull-to-refresh view; refresh and loadMore ask the list model for data and schedule a follow-up
 * task that stopRefreshTask or stopLoadMoreTask cancels; bus events redraw the list or refresh the
 * header. registerListeners and unregisterListeners hook and unhook the same listener instances,
 * and unregisterListeners also drops the list model and adapter, after which refresh, loadMore and
 * the guarded redraw paths do nothing.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;

import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.manager.BBVoiceNoteBuzzManager;
import com.zalsabex.buzz.ui.BBBuzzLoadMoreView;
import com.zalsabex.buzz.ui.cell.BBBuzzNotificationHost;
import com.zalsabex.ui.view.buzz.BTBuzzView;
import com.zalsabex.ui.view.buzz.friend.FriendBuzzSection;
import com.veltenex.data.RequestId;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.EventListener;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.ViewController;
import com.veltenex.ui.control.BBPTRListView;

import java.util.ArrayList;
import java.util.List;

public final class NewBuzzPresenter extends ViewController<BBPTRListView>
{
    /**
     * Set only through setLoadMoreView; the redraw paths call it without a null check, so it must
     * be set before the first redraw.
     */
    BBBuzzLoadMoreView loadMoreView;
    /**
     * Created in onHostInit; updateNotificationState dereferences it, so nothing may call that
     * method before onHostInit.
     */
    BBBuzzNotificationHost notificationHost;
    BBPTRListView listView;
    BuzzListAdapter adapter;
    /**
     * Created in the constructor and set to null by unregisterListeners, after which refresh and
     * loadMore return at once.
     */
    FriendBuzzSection buzzList;
    /**
     * True while the header reports something unread; set by updateNotificationState and the
     * arrival listeners, cleared by updateNotificationState and by a tap on the header.
     */
    boolean hasUnread = false;
    /**
     * Unix seconds of the last accepted refresh; starting at 0 means the first refresh is never
     * throttled, since the current time minus 0 is far above 30.
     */
    private int lastRefreshTime = 0;
    List<List<Long>> idPages = new ArrayList<List<Long>>();
    List<List<Long>> itemPages = new ArrayList<List<Long>>();
    /**
     * Both are replaced with fresh ids each time refresh passes the throttle, before they go to
     * requestPublicAccountBuzz.
     */
    RequestId firstBatch;
    RequestId secondBatch;
    /**
     * loadMore appends one id per call, even when the request is refused.
     */
    List<RequestId> loadedBatches = new ArrayList<RequestId>();
    /**
     * Each listener is created once with this presenter and kept, so unregisterListeners passes
     * the very instance that registerListeners added.
     */
    private MainThreadListener commentArrivedEvent = new ItemDirtyListener(this);
    private MainThreadListener commentPostedEvent = new CommentItemListener(this);
    private MainThreadListener itemPostedEvent = new PostedItemListener(this);
    private MainThreadListener idListArrivedEvent = new BuddyBuzzLoadListener(this);
    private EventListener buddyListEvent = new ManagerStateListener(this);
    private MainThreadListener itemListArrivedEvent = new RefreshRequestListener(this);
    private Listener itemPostingEvent = new PostingItemListener(this);
    private MainThreadListener commentPostingEvent = new CommentDirtyListener(this);
    private EventListener postsDeletedEvent = new ItemRemovalListener(this);
    private EventListener ownPostDeletedEvent = new FeedItemRemovedListener(this);
    private EventListener relatedCommentEvent = new CommentArrivedListener(this);
    private EventListener relatedItemEvent = new ItemArrivedListener(this);
    private Listener thumbUpdateEvent = new ThumbUpdateListener(this);
    private MainThreadListener myInfoChangedEvent = new RefreshListener(this);
    private Listener deleteMessageEvent = new NotificationStateListener(this);
    private EventListener updatesRefreshedEvent = new UpdatesRefreshedListener(this);
    /**
     * Hooked to local.onFailedPostUpdated, not to a bus key.
     */
    private Listener failedPostEvent = new PostsDeletedListener(this);
    /**
     * Registered and unregistered under two keys, buzz_comments_deleted and buzz_own_c_deleted.
     */
    private EventListener commentsDeletedEvent = new CommentResultDirtyListener(this);
    private EventListener friendBuzzReadyEvent = new LoadTriggerListener(this);
    /**
     * showState receives these values as literals: 2 from onHostInit, 3 when a refresh request is
     * refused, and 1 when a load-more request is refused.
     */
    private final int STATE_LOAD_MORE = 1;
    private final int STATE_REFRESH = 2;
    private final int STATE_EMPTY = 3;
    private int pageState;
    private int userId;
    /**
     * Created on the first accepted refresh and reused afterwards; stopRefreshTask cancels it and
     * sets it back to null.
     */
    RefreshFinishTask refreshTask;
    private BBVoiceNoteBuzzManager voiceNoteManager;
    /**
     * Has the same lifecycle as refreshTask, but is driven by loadMore and stopLoadMoreTask.
     */
    HideLoadingTask loadMoreTask;

    /**
     * Redraws the list from buzzList: the empty row when it holds nothing, the end marker once
     * the list has ended.
     */
    static void refreshView(NewBuzzPresenter presenter)
    {
        // Unlike the listener redraws, this neither hides the load-more view on empty nor ends the
        // pull indicator.
        if (presenter.buzzList.isEmpty())
        {
            presenter.buzzList.showEmptyView();
        }
        else if (presenter.buzzList.isEnd())
        {
            presenter.loadMoreView.end();
        }
        presenter.adapter.notifyDataSetChanged();
    }

    /**
     * Redraws the rows after an item changed; hosts marked dirty rebind their views.
     */
    static void notifyItemUpdated(NewBuzzPresenter presenter, long itemId)
    {
        presenter.adapter.notifyDataSetChanged();
    }

    /**
     * Ends the pull indicator when a load-more timed out.
     */
    static void clearLoadMoreState(NewBuzzPresenter presenter)
    {
        presenter.listView.refreshComplete();
    }

    static void setLoadMoreTask(NewBuzzPresenter presenter, HideLoadingTask task)
    {
        presenter.loadMoreTask = task;
    }

    static void setRefreshTask(NewBuzzPresenter presenter, RefreshFinishTask task)
    {
        presenter.refreshTask = task;
    }

    public NewBuzzPresenter()
    {
        // The list model exists before onHostInit, so getItemCount works before a view is
        // attached.
        this.buzzList = new FriendBuzzSection();
    }

    public final int getItemCount()
    {
        return this.buzzList.getCount();
    }

    public final void setPageState(int pageState)
    {
        this.pageState = pageState;
    }

    /**
     * The user whose friends' feed this list shows (the signed-in user).
     */
    public final void setUserId(int userId)
    {
        this.userId = userId;
    }

    @Override
    public final void onHostInit()
    {
        Context context = this._getAttachedView().getContext();
        this.notificationHost = new BBBuzzNotificationHost(context);
        this.notificationHost.setOnClickListener(new NotificationClickListener2(this, context));
        this.listView = this._getAttachedView();
        // The header goes in before setAdapter because ListView on older Android releases rejects
        // addHeaderView once an adapter is set.
        this.listView.getListView().addHeaderView(this.notificationHost);
        this.adapter = new BuzzListAdapter(this, context);
        this.listView.setAdapter(this.adapter);
        // 2 is STATE_REFRESH.
        this.showState(2);
        // Runs after notificationHost is created above, which this call needs.
        this.updateNotificationState();
    }

    public final void refresh()
    {
        if (this.buzzList != null && this.listView != null)
        {
            // Sets tabLoaded[1] on every attempt that passes the null checks, whether throttled or
            // not.
            BTBuzzView.tabLoaded[1] = true;
            boolean hasNewBuzz = false;
            if (com.veltenex.manager.UnreadCountManager.getInstance().getUnreadCount("new_buzz") > 0)
            {
                hasNewBuzz = true;
            }

            // Within 30 seconds of the last refresh and with nothing new, retry later instead.
            if (com.veltenex.log.TimeUtils.currentUnixSeconds() - this.lastRefreshTime <= 30 && !hasNewBuzz)
            {
                this.listView.postDelayed(new DelayedRefreshRunnable(this), 2000L);
            }
            else
            {
                this.firstBatch = new RequestId();
                this.secondBatch = new RequestId();
                // A false return means the request was refused; lastRefreshTime then stays as it
                // is, so the next refresh is not throttled.
                if (this.buzzList.requestPublicAccountBuzz(this.firstBatch, this.secondBatch))
                {
                    this.lastRefreshTime = com.veltenex.log.TimeUtils.currentUnixSeconds();
                    if (hasNewBuzz)
                    {
                        // Unread new-buzz state is cleared only once a request has been accepted.
                        com.veltenex.manager.UnreadCountManager.getInstance().removeUnread("new_buzz");
                        com.zalsabex.buzz.manager.BBBuzzRecentManager.getInstance().removeAll(0);
                        com.veltenex.notify.bus.EventBus2.getNetworkBus().postEvent("buzz_comments_read", (com.veltenex.notify.bus.BusEvent) null);
                    }

                    if (this.refreshTask == null)
                    {
                        this.refreshTask = new RefreshFinishTask(this, (byte) 0);
                    }

                    // Scheduled on each accepted request with the same task object;
                    // stopRefreshTask cancels it.
                    com.veltenex.loop.LoopScheduler.getInstance().schedule(this.refreshTask, 15000);
                    return;
                }

                // 3 is STATE_EMPTY.
                this.showState(3);
            }
        }
    }

    final void updateNotificationState()
    {
        // hasUnread follows the header's refreshMessage result: true sets it, false clears it.
        if (this.notificationHost.refreshMessage())
        {
            if (!this.hasUnread)
            {
                this.hasUnread = true;
            }
        }
        else if (this.hasUnread)
        {
            this.hasUnread = false;
        }

        // Posted on every call, whatever refreshMessage returned.
        com.veltenex.notify.bus.EventBus2.getNetworkBus().postEvent("buzz_comments_read", (com.veltenex.notify.bus.BusEvent) null);
    }

    public final void loadMore()
    {
        if (this.buzzList != null)
        {
            RequestId requestId = new RequestId();
            this.loadedBatches.add(requestId);
            // Unlike refresh, load-more has no time throttle; each accepted request reschedules
            // the shared loadMoreTask.
            if (this.buzzList.requestNextWithoutCheckTheEnd(requestId))
            {
                if (this.loadMoreTask == null)
                {
                    this.loadMoreTask = new HideLoadingTask(this, (byte) 0);
                }

                com.veltenex.loop.LoopScheduler.getInstance().schedule(this.loadMoreTask, 15000);
                return;
            }

            // 1 is STATE_LOAD_MORE.
            this.showState(1);
        }
    }

    final void showState(int state)
    {
        // Hands the state to an ItemRefreshRunnable run by the background executor, so the caller
        // does not wait for it.
        com.veltenex.loop.BackgroundExecutor.getInstance().execute(new ItemRefreshRunnable(this, state));
    }

    public final void playVoiceNote(String voiceNote)
    {
        // Both branches clear the playlist before queuing this note, and the manager singleton is
        // fetched only on first use.
        if (this.voiceNoteManager != null)
        {
            this.voiceNoteManager.clearPlaylist();
        }
        else
        {
            this.voiceNoteManager = BBVoiceNoteBuzzManager.getInstance();
            this.voiceNoteManager.clearPlaylist();
        }

        this.voiceNoteManager.addToPlaylist(voiceNote);
        this.voiceNoteManager.playAll();
    }

    public final void unregisterListeners()
    {
        if (this.listView != null)
        {
            // The adapter is detached from the view before the model and the adapter field are
            // cleared below.
            this.listView.setAdapter(null);
        }

        // Each key and listener here must match the pair used in registerListeners, or the
        // listener stays registered.
        com.veltenex.notify.bus.EventBus2.getNetworkBus().unregisterListener("on_buzz_id_list_arrival", this.idListArrivedEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().unregisterListener("on_buzz_item_list_arrival", this.itemListArrivedEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().unregisterListener("on_buzz_comment_arrival", this.commentArrivedEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().unregisterListener("on_buzz_related_comment_arrival", this.relatedCommentEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().unregisterListener("on_buzz_related_item_arr", this.relatedItemEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().unregisterListener("on_post_comment_success", this.commentPostedEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().unregisterListener("on_comment_posting", this.commentPostingEvent);
        BBUIDLNotificationManager.getInstance().onItemPosting().removeListener(this.itemPostingEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().unregisterListener("on_post_item_success", this.itemPostedEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().unregisterListener("buzz_posts_deleted", this.postsDeletedEvent);
        BBUIDLNotificationManager.getInstance().onBuzzImageThumbUpdate().removeListener(this.thumbUpdateEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().unregisterListener("buzz_own_p_deleted", this.ownPostDeletedEvent);
        BBUIDLNotificationManager.getInstance().local.onDeleteMessage().removeListener(this.deleteMessageEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().unregisterListener("buzz_updates_refreshed", this.updatesRefreshedEvent);
        BBUIDLNotificationManager.getInstance().local.onFailedPostUpdated().removeListener(this.failedPostEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().unregisterListener("buzz_comments_deleted", this.commentsDeletedEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().unregisterListener("buzz_own_c_deleted", this.commentsDeletedEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().unregisterListener("on_friend_buzz_data_ready", this.friendBuzzReadyEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().unregisterListener("my_info_changed", this.myInfoChangedEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().unregisterListener("buddy_list_change", this.buddyListEvent);
        if (this.buzzList != null)
        {
            this.buzzList.clear();
            this.buzzList = null;
        }

        this.adapter = null;
        // Both stop methods still call listView.refreshComplete, which works because listView is
        // not cleared here.
        this.stopRefreshTask();
        this.stopLoadMoreTask();
    }

    /**
     * Hooked listeners touch notificationHost, loadMoreView, listView and adapter, so this belongs
     * after onHostInit and setLoadMoreView.
     */
    public final void registerListeners()
    {
        com.veltenex.notify.bus.EventBus2.getNetworkBus().registerListener("on_buzz_id_list_arrival", this.idListArrivedEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().registerListener("on_comment_posting", this.commentPostingEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().registerListener("on_buzz_item_list_arrival", this.itemListArrivedEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().registerListener("on_buzz_comment_arrival", this.commentArrivedEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().registerListener("on_buzz_related_comment_arrival", this.relatedCommentEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().registerListener("on_buzz_related_item_arr", this.relatedItemEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().registerListener("on_post_comment_success", this.commentPostedEvent);
        BBUIDLNotificationManager.getInstance().onItemPosting().addListener(this.itemPostingEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().registerListener("on_post_item_success", this.itemPostedEvent);
        BBUIDLNotificationManager.getInstance().onBuzzImageThumbUpdate().addListener(this.thumbUpdateEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().registerListener("buzz_posts_deleted", this.postsDeletedEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().registerListener("buzz_own_p_deleted", this.ownPostDeletedEvent);
        BBUIDLNotificationManager.getInstance().local.onDeleteMessage().addListener(this.deleteMessageEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().registerListener("buzz_updates_refreshed", this.updatesRefreshedEvent);
        BBUIDLNotificationManager.getInstance().local.onFailedPostUpdated().addListener(this.failedPostEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().registerListener("buzz_comments_deleted", this.commentsDeletedEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().registerListener("buzz_own_c_deleted", this.commentsDeletedEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().registerListener("my_info_changed", this.myInfoChangedEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().registerListener("buddy_list_change", this.buddyListEvent);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().registerListener("on_friend_buzz_data_ready", this.friendBuzzReadyEvent);
    }

    public final void stopLoadMoreTask()
    {
        if (this.loadMoreTask != null)
        {
            // Cancels only a pending task; the pull indicator is ended either way.
            com.veltenex.loop.LoopScheduler.getInstance().cancel(this.loadMoreTask);
            this.loadMoreTask = null;
        }

        this.listView.refreshComplete();
    }

    public final void stopRefreshTask()
    {
        if (this.refreshTask != null)
        {
            // Follows the same pattern as stopLoadMoreTask, for the refresh task.
            com.veltenex.loop.LoopScheduler.getInstance().cancel(this.refreshTask);
            this.refreshTask = null;
        }

        this.listView.refreshComplete();
    }

    public final void setLoadMoreView(BBBuzzLoadMoreView loadMoreView)
    {
        this.loadMoreView = loadMoreView;
    }
}
