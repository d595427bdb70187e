/*
 * Pull-to-refresh list of daily happy entries that first fills from the local database and then
 * pages from the network through a chain of requests. loadMore sends a daily-info request, and its
 * reply is held in mDailyInfoReturnListTemp and mCursorInfoTemp. The chain then fetches missing or
 * outdated bar info, then stale thread or post info, then liked states, in that order: each step's
 * subscriber starts the next, and any failure ends in onError. onFinishData turns the held rows
 * into mHappyList, replacing it on reload or appending to it, and records whether a reload brought
 * new entries. The section reads mHappyList, mShowNoMoreThread and mOldThreadHappyId to build
 * rows, which is why onScrollItem and scrollTo shift positions by the extra rows it adds.
 */
package com.zalsabex.bars.ui.beehappy;

import bolts.Task;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarHappyInfo;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.BarDailyEvent;
import com.zalsabex.bars.logic.event.BarInfoEvent;
import com.zalsabex.bars.event.HappyClickedEvent;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.GetBarDailyRequest;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.network.ThreadIsLikedListRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarDailyInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.ui.actiondelegate.BTBarActionDelegate;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshLoadMoreListView;
import com.veltenex.log.ResourceUtil;
import com.veltenex.notify.bus.result.CommandResult;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.AnyThreadListener;
import com.veltenex.notify.bus.EventListener;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.log.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Represents the happy list view
 *
 */
public class BTBarHappyListView extends BTBarPRPullRefreshLoadMoreListView implements BTBarActionDelegate.ActionDelegateDataSource {
	/**
	 * True after a reload whose first entry equals the previous first entry. The section then puts
	 * a no-more-story row at the top, which pushes every data row down by one position.
	 */
	boolean mShowNoMoreThread = false;
	/**
	 * Happy id of the top entry before a reload that brought new entries. Entries with an id at or
	 * below it count as old, and the section puts a divider row above the first of them. It is
	 * reset to 0 when a reload brings nothing new.
	 */
	int mOldThreadHappyId = 0;
	
	/**
	 * Entries shown by the section, in the order the daily rows arrive; onFinishData and the
	 * removal listeners edit it, and the section rebuilds its rows from it on bindData.
	 */
	List<BTBarHappyInfo> mHappyList = new ArrayList<BTBarHappyInfo>();
	
	/**
	 * Rows and cursor of the latest daily-info reply, kept across the bar-info, thread-info and
	 * liked-state steps until onFinishRequestAndBindData consumes them; a null cursor marks the
	 * last page.
	 */
	List<DBBarDailyInfo> mDailyInfoReturnListTemp;
	CursorInfo mCursorInfoTemp;

	/**
	 * Whether the running load replaces mHappyList (true) or appends to it; each step of the chain
	 * passes it on to onError or onFinishData.
	 */
	boolean mReload = false;
	
	/**
	 * Happy id of the last image click, used both to rebroadcast the click and to answer
	 * getBarThreadPostIdList.
	 */
	int mClickedHappyId;
    
    /** 
     * constructor of happy listview
     * 
     * @param context
     */
    public BTBarHappyListView(Context context) {
		super(context);
		m_actionBar.setTitle(ResourceUtil.getString(R.string.title_bee_happy));

        // The delegate gets this view as its data source and reads its targets through
        // getBarThreadPostIdList; it is registered only in onShowView.
        mActionDelegate = new BTBarActionDelegate(this, -1, -1L);
        mActionDelegate.setDataSource(this);
		
		// The host builds the section that turns mHappyList into rows, and the adapter over that
		// section.
		m_host = new BTBarHappyListViewHost(this);
		m_host.attach(m_view, this); 
	
		m_view.setScrollingCacheEnabled(false);
		m_view.setAnimationCacheEnabled(false);
		m_view.setDividerHeight(0);
		
	}
    
    @Override
	protected int getHostCount() {
		// The count comes from the section, which includes the no-more-story row and any divider,
		// so it can exceed mHappyList.size().
		return ((BTBarHappyListViewHost)m_host).getCount();
	}
    
    @Override
	public void onViewInit() {
		super.onViewInit();
		
		//Add Refresh Button
		com.veltenex.ui.control.BadgeItem refreshButton = new com.veltenex.ui.control.BadgeItem() {
			
			// Scrolls to the top, then 300 ms later, unless a request is running, stops any
			// remaining scroll, selects row 0, records the top entry as last viewed and starts a
			// pull refresh.
			@Override
			public void doAction(View v) {
				m_view.smoothScrollToPosition(0);
				
				LoopScheduler.getInstance().post(new Runnable() {
					
					@Override
					public void run() {
						// Skipped while REQUESTING so a second refresh does not start a parallel
						// chain over the same temp fields.
						if(mLoadingStatus != LoadingStatus.REQUESTING && mPullRefreshListView!=null)
						{
							// smoothScrollBy(0,0) halts the smooth scroll started above before
							// setSelection jumps to the top.
							m_view.smoothScrollBy(0,0);
							m_view.setSelection(0);
							if(mHappyList!=null && mHappyList.size() >0){
								BTBarSessionManager.getInstance().setLastViewedHappyId(mHappyList.get(0).getHappyId());
							}
							
							mPullRefreshListView.setRefreshing();
						}
					}
				}, 300);
				
			}
			
			@Override
			public int getDrawable() {
				return R.drawable.ic_forum_refresh;
			}
			@Override
			protected int getBadgeCountMax() {
				return 0;
			}
		};
		_addActionButton(refreshButton);
	}
	
	@Override
	protected boolean showNotificationAction() {
		return false;
	}
	
	@Override
	protected void loadMore(boolean reload) {
		// Stored for the subscribers, which run later and hand it to onError or onFinishData.
		mReload = reload;
		if(reload)
		{	
			mLoadingStatus = LoadingStatus.REQUESTING;
			// A reload always passes -1, the same value paging uses below when the list is empty.
			GetBarDailyRequest request=new GetBarDailyRequest(-1);
			// The id is registered before start() so the subscriber already holds it when the
			// reply arrives.
			onReceiveDailyInfo.addRequestId(request.getId());
			request.start();
		}
		else
		{		
			mLoadingStatus = LoadingStatus.REQUESTING;
			
			// Paging passes the happy id of the last shown entry as the starting point; with an
			// empty list it falls back to -1.
			int lastHappyId = -1;
			if(mHappyList!=null && mHappyList.size() > 0){
				lastHappyId =  mHappyList.get(mHappyList.size() - 1).getHappyId();
			}
			
			mLoadMoreView.showLoading();
			GetBarDailyRequest request=new GetBarDailyRequest(lastHappyId);
			onReceiveDailyInfo.addRequestId(request.getId());
			request.start();
		}
		
	}	
	@Override
	protected String getErrorMsg(boolean reload)
	{
		//we will not handle reload or not
		return null;
	}

    /**
     * First step of the chain. It keeps the reply's rows and cursor, then collects bar ids that
     * BTBarCache reports as outdated, plus the ids returned by the DAO; the set requests each id
     * once. If any id was collected, bar info is fetched first; otherwise the chain goes straight
     * to thread info. A null or empty row list finishes the load at once.
     */
    private BTBarEventFreeSubscriber onReceiveDailyInfo = new BTBarEventFreeSubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(CommandResult evt) {
            if (evt.isSuccess() && evt instanceof BarDailyEvent) {
            	BarDailyEvent barEvt = (BarDailyEvent) evt;
                mDailyInfoReturnListTemp = barEvt.mDailyInfoList;
                mCursorInfoTemp = barEvt.mCursorInfo;
                if (mDailyInfoReturnListTemp != null && mDailyInfoReturnListTemp.size() > 0)
                {
                	List<Integer> barIdListTemp = new ArrayList<Integer>(mDailyInfoReturnListTemp.size());
                	HashSet<Integer> barIdNeedRequestSet = new HashSet<Integer>();
                	BTBarCache barCache = BTBarCache.getInstance();
                	for (DBBarDailyInfo barDailyInfo : mDailyInfoReturnListTemp) {
						int barId = barDailyInfo.getBarId();
						barIdListTemp.add(barId);
						
						//Check if the bar info is not cached or outdated.
						if(barCache.isBarLastUpdateTimeOutDated(barId))
						{
							barIdNeedRequestSet.add(barId);
						}
					}
                	List<Integer> barIdNotInDBList = DatabaseManager.getInstance().getBarInfoDao().getNotInDBBar(barIdListTemp);
                	barIdNeedRequestSet.addAll(barIdNotInDBList);
                	if(barIdNeedRequestSet.size() > 0)
                	{
                		//Some bar info is missing or outdated, send get Bar Info request
                		GetBarInfoRequest request = new GetBarInfoRequest(barIdNeedRequestSet);
                		onBarInfoReceived.addRequestId(request.getId());
                		request.start();
                	}
                	else
                	{
                		//All bar info are updated, then request the thread info
                		requestThreadPostInfoIfNecessary();
                	}
                }
                else
                {
                	// A null list is swapped for an empty one because onFinishData iterates it.
                	if (mDailyInfoReturnListTemp == null) {
                		mDailyInfoReturnListTemp = new ArrayList<DBBarDailyInfo>();
                	}
                	onFinishRequestAndBindData();
                }
            } else {
            	// A failure, or an event of another type, ends the load through onError.
            	onError(mReload);
            }
        }
    };
    
    /**
     * Second step: once bar info arrives, it moves on to thread info; the content of the reply is
     * not read here.
     */
    BTBarEventFreeSubscriber onBarInfoReceived = new BTBarEventFreeSubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(CommandResult evt) {
            if (evt.isSuccess() && evt instanceof BarInfoEvent) {
            	requestThreadPostInfoIfNecessary();
            }else{
            	onError(mReload);
            }
        }
    };
    
    /**
     * Third step: it looks up the stored thread rows for the held daily rows and, when any exist,
     * asks for their liked state keyed by bar and thread id. With no held rows, or no stored
     * thread rows, the load finishes here.
     */
    private BTBarEventFreeSubscriber onThreadInfoReceived = new BTBarEventFreeSubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(CommandResult evt) {
            if (evt.isSuccess()) {
            	if (mDailyInfoReturnListTemp != null && !mDailyInfoReturnListTemp.isEmpty()) 
            	{
            		List<Long> threadIdListTemp = new ArrayList<Long>(mDailyInfoReturnListTemp.size());
                	for (DBBarDailyInfo barNoticeInfo : mDailyInfoReturnListTemp) {
						threadIdListTemp.add(barNoticeInfo.getThreadId());
					}
					List<DBBarThreadInfo> dbThreadInfoList = DatabaseManager.getInstance().getBarThreadDao().getThreadLikeDefaultList(threadIdListTemp);
					if(dbThreadInfoList!=null && dbThreadInfoList.size() > 0)
					{
						List<ObjectId> threadPostObjectList = new ArrayList<ObjectId>(dbThreadInfoList.size());
						for (DBBarThreadInfo dbBarThreadInfo : dbThreadInfoList) {
							ObjectId object = new ObjectId(dbBarThreadInfo.getBarId(), dbBarThreadInfo.getThreadId());
							threadPostObjectList.add(object);
						}
						// request the liked state of these threads
						ThreadIsLikedListRequest request = new ThreadIsLikedListRequest(threadPostObjectList);
						mThreadIsLikedListReceived.addRequestId(request.getId());
						request.start();
					}
					else
					{
						onFinishRequestAndBindData();
					}
				}
            	else
            	{
            		onFinishRequestAndBindData();
            	}
               
            }else{
            	onError(mReload);
            }
        }
    };
    
    /**
     * Last step: the liked states only have to arrive; any successful reply finishes the load.
     */
    BTBarEventFreeSubscriber mThreadIsLikedListReceived = new BTBarEventFreeSubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(CommandResult evt) {
            if (evt.isSuccess()) {
				onFinishRequestAndBindData();
            }else{
            	onError(mReload);
            }
        }
    };
    
    /**
     * Posts through the loop a step that drops every entry of the removed thread and rebinds.
     */
    private EventListener mThreadRemovedDetected = new AnyThreadListener() {

		@Override
		public void onEvent(BusEvent evt) {
			if (evt instanceof IDEvent) {
				final IDEvent clickedEvent = (IDEvent) evt;
				LoopScheduler.getInstance().post(new Runnable() {
		            
		 			@Override
					public void run() {
						// Removing through the iterator lets several matching entries be dropped
						// without a ConcurrentModificationException.
						Iterator<BTBarHappyInfo> happyInfoIterator = mHappyList.iterator();
						while(happyInfoIterator.hasNext())
						{
							BTBarHappyInfo happyInfo = happyInfoIterator.next();
							if(happyInfo.getThreadId() == clickedEvent.mThreadId){
								happyInfoIterator.remove();
							}
						}
		 				m_host.bindData();
		 			}
		 		});
			}
		}
	};
	
	 /**
	  * Works like the thread-removal listener, but drops every entry of the removed bar, matched
	  * on the event's bar id.
	  */
	 private AnyThreadListener mBarRemoveDetected = new AnyThreadListener() {

			@Override
			public void onEvent(BusEvent evt) {
				if (evt instanceof IDEvent) {
					final IDEvent clickedEvent = (IDEvent) evt;
					LoopScheduler.getInstance().post(new Runnable() {
			            
			 			@Override
						public void run() {
							Iterator<BTBarHappyInfo> happyInfoIterator = mHappyList.iterator();
							while(happyInfoIterator.hasNext())
							{
								BTBarHappyInfo happyInfo = happyInfoIterator.next();
								if(happyInfo.getBarId() == clickedEvent.mBarId){
									happyInfoIterator.remove();
								}
							}
			 				m_host.bindData();
			 			}
			 		});
				}
			}
		};
	
	/**
	 * Unlike the removal listeners, this scans mHappyList on the delivering thread and posts only
	 * the rebind to the loop. Only the first entry with the event's post id is marked for reload.
	 * Events without an ObjectId payload are ignored.
	 */
	private AnyThreadListener mUpdatePostInfoReceived = new AnyThreadListener() {

		@Override
		public void onEvent(BusEvent evt) {
			if(evt == null || evt.data == null || !(evt.data instanceof ObjectId))
			{
				return;
			}
			ObjectId object = (ObjectId) evt.data;
			long postId = object.getPostId();
			Iterator<BTBarHappyInfo> iter = mHappyList.iterator();
			BTBarHappyInfo info;
			while(iter.hasNext())
			{
				info = iter.next();
				if(info.getPostId() ==postId)
				{
					info.forceReload();
					info.forceReloadPost();
					LoopScheduler.getInstance().post(new Runnable() {
			            
			 			@Override
						public void run() {
			 				m_host.bindData();
			 			}
			 		});
					break;
				}
			}
		}
	};
	
	/**
	 * Active only between onShowView and onHideView. It records the clicked happy id, narrowed to
	 * int, and rebroadcasts the click as a pair of the entry's bar, thread and post id with the
	 * image index. Nothing is sent when no entry has that id.
	 */
	private MainThreadListener mHappyPostImageClicked = new MainThreadListener() {

		@Override
		public void onEvent(BusEvent evt) {
			if (evt instanceof HappyClickedEvent) {
				HappyClickedEvent clickedEvent = (HappyClickedEvent) evt;
				mClickedHappyId = (int) clickedEvent.mHappyId;
				int index = clickedEvent.mIndex;
				Iterator<BTBarHappyInfo> iter = mHappyList.iterator();
				BTBarHappyInfo info;
				while (iter.hasNext()) {
					info = iter.next();
					if(info.getHappyId() == mClickedHappyId) {
						ObjectId object = new ObjectId(info.getBarId(), info.getThreadId(), info.getPostId());
						//Broadcast the clicked image position
						EventBus2.getInstance().postEvent("thread_post_list_image_view_clicked", new BusEvent(new Pair<ObjectId, Integer>(object, index)));
						break;
					}
				}
			}
		}
	};

	
	private BTBarActionDelegate mActionDelegate;
	/**
	 * Returns a list with at most one ObjectId, for the entry whose happy id equals
	 * mClickedHappyId; when no entry matches, the list is empty.
	 */
	@Override
	public List<ObjectId> getBarThreadPostIdList()
	{
		List<ObjectId> threadPostObjectList;
		if (mHappyList != null) {
			threadPostObjectList = new ArrayList<ObjectId>(0);
			for (BTBarHappyInfo dbBarHappyInfo : mHappyList) {
				if(dbBarHappyInfo.getHappyId() == mClickedHappyId)
				{
					ObjectId object = new ObjectId(dbBarHappyInfo.getBarId(), dbBarHappyInfo.getThreadId(), dbBarHappyInfo.getPostId());
					threadPostObjectList.add(object);
					break;
				}
			}
		}
		else
		{
			threadPostObjectList = new ArrayList<ObjectId>(0);
		}
		return threadPostObjectList;
	}
	
	@Override
	protected void onScrollItem(int scrollPosition) {
		
		// Maps a list position to an index in mHappyList by subtracting the header views and the
		// no-more row; the divider row is not subtracted. For example, with no headers, threshold
		// 120 and ids 150,140,120,110, position 3 gives index 3 (id 110). Since 110 <= 120, index
		// 4 is tried; it is out of range, so 110 stays recorded.
		int dataIndex = scrollPosition - m_view.getHeaderViewsCount();
		if (mShowNoMoreThread) {
			dataIndex--;
		}
		
		if (mHappyList != null && mHappyList.size() > dataIndex && dataIndex >= 0) {
			BTBarSessionManager.getInstance().setLastViewedHappyId(mHappyList.get(dataIndex).getHappyId());
			//Viewed ITEM can't be over the last event seen ID
			if (BTBarSessionManager.getInstance().getLastViewedHappyId() <= mOldThreadHappyId) {
				dataIndex++;
				if (mHappyList.size() > dataIndex) {
					BTBarSessionManager.getInstance().setLastViewedHappyId(mHappyList.get(dataIndex).getHappyId());
				}
			}
		}
		
	}
	
	@Override
	public void onShowView() {
		super.onShowView();
        // Paired with the unregister calls in onHideView; the network listeners follow
        // onInstallBBNotification and onFreeBBNotification instead.
        mActionDelegate.register();
		EventBus2.register("happy_post_image_clicked", mHappyPostImageClicked, BusType.UI_BUS);
	}
	
	@Override
	protected void onShowViewFirstTime() {
		super.onShowViewFirstTime();
		// Opens the _displayOp state, which loadDB's UI-thread continuation closes with _hideOp on
		// both its null-result and normal paths.
		_displayOp("", true);
		loadDB(BTBarSessionManager.getInstance().getLastViewedHappyId());
	}
	
	/**
	 * Reads the cached daily rows for lastViewedId on a background thread, then on the UI thread
	 * treats them as a reload: onFinishData(true) replaces mHappyList, the list is bound and it is
	 * scrolled to the last viewed entry. A faulted read skips all of this but still reaches
	 * _hideOp. On the first visit it also starts a pull refresh 500 ms later and clears the flag,
	 * so this happens once.
	 */
	private void loadDB(final int lastViewedId) {
		
		Task.callInBackground(new Callable<List<DBBarDailyInfo>>() {
			@Override
			public List<DBBarDailyInfo> call() {
				List<DBBarDailyInfo> result = DatabaseManager.getInstance().getBarDailyDao()
						.load(lastViewedId);
				return result;
			}
		}).continueWithTask(new bolts.Continuation<List<DBBarDailyInfo>, Task<Void>>() {
			@Override
			public Task<Void> then(Task<List<DBBarDailyInfo>> task) {
				if (task.isCompleted() && !task.isFaulted()) {
					List<DBBarDailyInfo> result = task.getResult();
					if (result == null) {
						Logger.error("result is null, this should not happen");
						_hideOp();
						return null;
					}
					mDailyInfoReturnListTemp = result;

					// mCursorInfoTemp is left untouched here; the status is set to NORMAL
					// directly, so paging stays possible.
					mReload = true;
					mLoadingStatus = LoadingStatus.NORMAL;
					onFinishData(mReload);
					mLoadMoreView.showNormal();
					m_host.bindData();
					scrollTo(lastViewedId);
					
					if(BTBarSessionManager.getInstance().getFirstTimeSeeBeeHappy())
					{
						LoopScheduler.getInstance().post(new Runnable() {
				            
				 			@Override
							public void run() {
				 				mPullRefreshListView.setRefreshing();
				 			}
				 		}, 500);
						
						BTBarSessionManager.getInstance().setFirstTimeSeeBeeHappy(false);
					}
				}
				_hideOp();
				return null;
			}

		}, Task.UI_THREAD_EXECUTOR);
	}
	
	/**
	 * Finds the first entry whose id is at or below lastViewedId while the entry before it, or the
	 * start, is above it. It then adds the header views, the no-more row and, when lastViewedId is
	 * at or below mOldThreadHappyId, one more row. For example, ids 150,140,120,110 with
	 * lastViewedId 130 give listPos 2; with no headers, no no-more row and threshold 120, the
	 * selection is 2. An id above every entry gives 0, and one below all gives mHappyList.size().
	 */
	final void scrollTo(int lastViewedId) {
		if (mHappyList != null && mHappyList.size() > 0) {
			
			int listPos = 0;
			int compareId = Integer.MAX_VALUE;
			for(BTBarHappyInfo info : mHappyList){
				int thisId = info.getHappyId();
				
				if(compareId > lastViewedId && thisId <= lastViewedId) {
					break;
				}
				
				listPos++;
				compareId=thisId;
			}
		
			int dataIndex =  m_view.getHeaderViewsCount() + listPos;
			if(mShowNoMoreThread ) {
				dataIndex++;
			}
		
			if(lastViewedId <= mOldThreadHappyId ) {
				dataIndex++;
			}
			
			m_view.setSelection(dataIndex);
			
		}
	}
	
	@Override
	public void onHideView() {
		super.onHideView();
        mActionDelegate.unregister();
		EventBus2.unregister("happy_post_image_clicked", mHappyPostImageClicked, BusType.UI_BUS);
	}
	
	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		// Each topic must match its poster's string exactly, and every registration here has a
		// matching unregister in onFreeBBNotification.
		EventBus2.register("bar_get_daily_info_received", onReceiveDailyInfo, BusType.NETWORK_BUS);
		EventBus2.register("get_bar_info_received", onBarInfoReceived, BusType.NETWORK_BUS);
		EventBus2.register("get_threads_info_received", onThreadInfoReceived, BusType.NETWORK_BUS);
		EventBus2.register("thread_is_liked_list_recevied", mThreadIsLikedListReceived, BusType.NETWORK_BUS);
		EventBus2.register("thread_removed_detected", mThreadRemovedDetected, BusType.NETWORK_BUS);
		EventBus2.register("bar_removed_detected", mBarRemoveDetected, BusType.NETWORK_BUS);
		EventBus2.register("update_post_info_received", mUpdatePostInfoReceived, BusType.NETWORK_BUS);
	}

	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		EventBus2.unregister("bar_get_daily_info_received", onReceiveDailyInfo, BusType.NETWORK_BUS);
		EventBus2.unregister("get_bar_info_received", onBarInfoReceived, BusType.NETWORK_BUS);
		EventBus2.unregister("get_threads_info_received", onThreadInfoReceived, BusType.NETWORK_BUS);
		EventBus2.unregister("thread_is_liked_list_recevied", mThreadIsLikedListReceived, BusType.NETWORK_BUS);
		EventBus2.unregister("thread_removed_detected", mThreadRemovedDetected, BusType.NETWORK_BUS);
		EventBus2.unregister("bar_removed_detected", mBarRemoveDetected, BusType.NETWORK_BUS);
		EventBus2.unregister("update_post_info_received", mUpdatePostInfoReceived, BusType.NETWORK_BUS);
	}
	
	/**
	 * Collects the thread ids of held rows whose thread or post the session manager marks as
	 * needing a new request; duplicates stay in the list. With no rows, or nothing to refresh, the
	 * load finishes at once; otherwise first-post thread info is requested for those ids.
	 */
	final void requestThreadPostInfoIfNecessary() {
		
		if (mDailyInfoReturnListTemp == null || mDailyInfoReturnListTemp.isEmpty()) {
			onFinishRequestAndBindData();
			return;
		}
		
		BTBarSessionManager manager = BTBarSessionManager.getInstance();
		List<Long> requestedThreadIdList = new ArrayList<Long>();
		for (DBBarDailyInfo dailyInfo : mDailyInfoReturnListTemp) {
			if (manager.isThreadNeedRequestAgain(dailyInfo.getThreadId()) || manager.isPostNeedRequestAgain(dailyInfo.getPostId())) {
				requestedThreadIdList.add(dailyInfo.getThreadId());
			}
		}
		
		if (requestedThreadIdList.isEmpty()) {
			onFinishRequestAndBindData();
			return;
		}

		GetThreadInfoRequest request = GetThreadInfoRequest.createThreadRequestFirstPostInfo(GetThreadInfoRequest.buildRequest(requestedThreadIdList));
		onThreadInfoReceived.addRequestId(request.getId());
		request.start();
	}

	/**
	 * Builds one entry per held daily row and keeps only the valid ones. On reload, equal first
	 * happy ids mean nothing is new: the no-more row is shown and the threshold is cleared.
	 * Different first ids mean new entries, so the previous top id becomes mOldThreadHappyId; for
	 * example, old top 120 and new ids 150,140,120 set it to 120, and the section puts the divider
	 * above 120. With an empty previous list, the threshold keeps its value. Paging only appends.
	 */
	final void onFinishData(boolean reload) {
		List<BTBarHappyInfo> infoList = new ArrayList<BTBarHappyInfo>(mDailyInfoReturnListTemp.size());
		for (DBBarDailyInfo dailyInfo : mDailyInfoReturnListTemp) {
			BTBarHappyInfo info = new BTBarHappyInfo(dailyInfo.getDailyId(), dailyInfo.getThreadId(), dailyInfo.getPostId());
			if (info.isStatusValid())
			{
				infoList.add(info);
			}
		}
	
		if (reload) {
			
			if(mHappyList.size() > 0  && infoList.size() >0 &&  mHappyList.get(0).getHappyId() == infoList.get(0).getHappyId()){
				mShowNoMoreThread = true;
				mOldThreadHappyId = 0;
			} else {
				mShowNoMoreThread=false;
				//record last viewed ID in case we have new story
				if(mHappyList.size()>0) {
					mOldThreadHappyId = mHappyList.get(0).getHappyId();
				}
			}
			mHappyList.clear();
			mHappyList.addAll(infoList);
			
		} else {
			mHappyList.addAll(infoList);
		}
	}
	
	final void onFinishRequestAndBindData() {
		// A reply without a cursor marks the last page, so the status is END; otherwise NORMAL
		// lets paging continue.
		if (mCursorInfoTemp == null) {
			mLoadingStatus = LoadingStatus.END;
		}
		else
		{
			mLoadingStatus = LoadingStatus.NORMAL;
		}
		// The list is rebuilt before onFinishLoading receives the status.
		onFinishData(mReload);
		onFinishLoading(mLoadingStatus);
	}
	

}
