/*
 * Shows one bar as a pull-to-refresh, load-more list: a header with cover, avatar, title, member
 * count and a join or check-in area, then sticky and normal thread rows, then a bottom button that
 * starts a new thread. loadMore fetches thread ids page by page and adds them on WorkerLoop into
 * mStickyThreadInfoList and mThreadInfoList. BTBarThreadsHostSection reads those two lists
 * whenever m_host.bindData() rebuilds the rows. Handlers registered in onInstallBBNotification
 * keep the lists and header current: they edit the lists and rebind, or they repaint through
 * updateUI and updateCheckInUI. The check-in area is drawn from the locally stored member record
 * of the current user. Each tap on it runs whichever listener updateCheckInUI installed last.
 */
package com.zalsabex.bars.ui.threads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.logic.event.KickOrBanEvent;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.logic.event.ThreadEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.network.TCPBarDBNetworkRequest;
import com.zalsabex.bars.network.bar.CheckInRequest;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.network.bar.GetBarThreadListRequest;
import com.zalsabex.bars.network.bar.GetMemberInfoRequest;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest.ThreadRequestObject;
import com.zalsabex.bars.network.bar.JoinBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCheckIn;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo2;
import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.zalsabex.bars.ui.actiondelegate.BTBarToastActionDelegate;
import com.zalsabex.bars.ui.newpost.BTBarComposeActivity;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshLoadMoreListView;
import com.zalsabex.bars.ui.widgets.BTBarAvatarView;
import com.zalsabex.bars.ui.widgets.BTBarCheckInSuccessPopup;
import com.zalsabex.bars.ui.widgets.BTBarCoverControl;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.zalsabex.bars.ui.widgets.BTBarJoinWelcomePopup;
import com.zalsabex.bars.ui.widgets.BTBarLevelDescriptionPopup;
import com.veltenex.app.AppConfig;
import com.veltenex.model.PasswordModel;
import com.veltenex.log.Dimens;
import com.veltenex.util.Log2;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;
import com.veltenex.loop.LoopHandler;
import com.veltenex.loop.WorkerLoop;
import com.veltenex.manager.alert.AlertManager;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.control.ConfirmBox;
import com.veltenex.ui.control.ConfirmBoxListener;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BTBarThreadsView extends BTBarPRPullRefreshLoadMoreListView
{
	/**
	 * Ids of the draft menu items. They are added in _createContentView and come back to
	 * menuCallback as the clicked item.
	 */
	private final int OPTION_START_NEW_THREAD = 0;
	private final int OPTION_RECEOVERY_DRAFT = 1;
	
	/**
	 * Read from the launching intent in the constructor. A value of 1 makes the next onShowView
	 * run forceCheckBar, and onShowView then resets it to 0.
	 */
	private int mForceCheck = 0;
	/**
	 * Cleared on the first onShowView, so the delayed automatic refresh happens only once for this
	 * view.
	 */
	private boolean mFirstTimeShowView = true;
	
	int mBarId;
	RelativeLayout mNewPostView;
	RelativeLayout mCheckinLayout;
	Button mCheckInButton;
	DBBarInfo mDBBarInfo;
	/**
	 * Both lists are read by BTBarThreadsHostSection when rows are rebuilt. reloadStickyThread
	 * replaces the sticky list object instead of clearing it.
	 */
	List<BTBarThreadInfo> mThreadInfoList;
	List<BTBarThreadInfo> mStickyThreadInfoList;
	/**
	 * Offset for the next load-more page, taken from the cursor in the last thread-list reply; a
	 * reload starts from 0 instead.
	 */
	int mCursorStart;
	
	private TextView mCheckInLevel;
	private TextView mCheckInDay;
	private ProgressBar mProgressBar;
	
	private BTBarCoverControl mCoverControl;
	private BTBarAvatarView mBarAvatar;
	private TextView mTitleText;
	private TextView mMemberCountText;
	private BTBarToastActionDelegate mToastActionDelegate;
	/**
	 * Id of the last join request started from the check-in area. mJoinBarsReceived reacts only to
	 * replies carrying this id.
	 */
	PasswordModel mJoinBarId;
	
	/**
	 * Declining the welcome popup performs a click on the check-in layout, which runs the listener
	 * updateCheckInUI last installed there, such as check-in for a member.
	 */
	private ConfirmBoxListener mGuideDialogCallback = new ConfirmBoxListener()
	{
		
		@Override
		public void onBBPopupConfirmBoxButtonClicked(boolean confirm)
		{
			if(!confirm)
			{
				mCheckinLayout.performClick();
			}
		}
	};
	
	OnMenuItemClickListener menuCallback = new OnMenuItemClickListener()
	{
		
		@Override
		public void onMenuItemClick(Object item)
		{
			// The item is the int id passed to addItemWithoutIcon, boxed, so it unboxes to one of
			// the two option ids.
			int id = (int) item;
			switch (id)
			{
				case OPTION_START_NEW_THREAD:
				{
					// Starting a new thread deletes the stored draft first, so the compose screen
					// opens empty; the recovery option keeps the draft.
					DatabaseManager.getInstance().getBarDraftDao().deleteNewThreadDraft(mBarId);
					checkBanAndNavigateNewThread();
				}
					break;
				case OPTION_RECEOVERY_DRAFT:
				{
					checkBanAndNavigateNewThread();
				}
					break;
			}
			
		}
	};
	
	public BTBarThreadsView(Context activity, int barId,final boolean joined)
	{
		// The constructor inflates the header and attaches the list host. It paints from the
		// stored bar record, then starts requests for fresh bar info and for the current user's
		// member info.
		super(activity);
		mBarId = barId;
		
		mToastActionDelegate = new BTBarToastActionDelegate();
		
		// Filled on WorkerLoop while the main thread lists them.
		mStickyThreadInfoList = new CopyOnWriteArrayList<BTBarThreadInfo>();
		mThreadInfoList = new CopyOnWriteArrayList<BTBarThreadInfo>();

		View header = inflate(getContext(), R.layout.bt_bar_thread_list_header, null);

		mCoverControl = (BTBarCoverControl) header.findViewById(R.id.bars_thread_list_header_image);
		// Final copies so the click listener below can capture the bar id and context.
		final int id = barId;
		final Context context = activity;
		mCoverControl.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent it = new Intent(context, BarEditBG.class);
				it.putExtra("id", id);
				getActivity().startActivity(it);
			}
		});
		mBarAvatar = (BTBarAvatarView) header.findViewById(R.id.bar_thread_header_avatar);
		mTitleText = (TextView) header.findViewById(R.id.bar_thread_bar_title);
		mMemberCountText = (TextView) header.findViewById(R.id.bar_thread_bar_member_count);
		mProgressBar = (ProgressBar) header.findViewById(R.id.bars_checkin_progress_bar);
		mCheckInLevel = (TextView) header.findViewById(R.id.bars_checkin_level);
		mCheckInDay = (TextView) header.findViewById(R.id.bars_checkin_days);
		mCheckInButton = (Button) header.findViewById(R.id.bar_checkin_button);
		mCheckinLayout = (RelativeLayout) header.findViewById(R.id.bar_checkin_layout);

		// The header is added to the list before the host attaches to it.
		m_view.addHeaderView(header);
		m_host = new BTBarThreadsListHost(this);
		m_host.attach(m_view, this);
		m_view.setDividerHeight(0);
		
		// getOrCreate gives a record even for a bar not yet stored, so the header can be painted
		// and the title set before any network reply.
		mDBBarInfo = DatabaseManager.getInstance().getBarInfoDao().getOrCreate(mBarId);
		
		//read whether the launching intent asks for a forced bar check
		if (activity instanceof Activity)
		{
			Activity hostActivity = (Activity) activity;
			Intent intent = hostActivity.getIntent();
			if (intent != null)
			{
				// When the intent lacks the extra, 0 is used and no forced check happens.
				mForceCheck = intent.getIntExtra(BTBarThreadsActivity.INTENT_KEY_FORCE_CHECK, 0);
			}
		}
		
		// The first paint uses only local data; updateUI returns early unless the stored record
		// isValid().
		updateUI();
		updateCheckInUI();
		// No handler is passed here; the header refreshes when mUpdateBarInfo receives
		// get_bar_info_received.
		GetBarInfoRequest request = new GetBarInfoRequest(mDBBarInfo.getBarId());
		request.start();
		// Requests member info for the single id the code uses as the current user
		// (AppConfig.counter). Any non-null reply refreshes the check-in area, and when the view
		// was opened with joined true it also shows the welcome popup first.
		new GetMemberInfoRequest(mBarId, Arrays.asList(new Integer[] { AppConfig.counter }), new EventHandler()
		{
			
			@Override
			public void onEvent(BaseEvent event)
			{
				if (event != null)
				{
					if(joined)
					{
						showGuideDialog(mDBBarInfo.getName());
					}
					updateCheckInUI();
				}
			}
		}).start();
	
		m_actionBar.setTitle(mDBBarInfo.getName());
	} 
	
	 /**
	  * Asks the server for this bar's info and shows a BTBarDeletedWarningBox in two cases: when
	  * the request fails, using its error code, or when it succeeds but the stored record is
	  * marked deleted, using code 16. Ids of 0 or less send nothing. The activity is held weakly,
	  * so the reply shows no box once the activity has been collected.
	  */
	 private void forceCheckBar ( final int barId )
	    {
	    	if( barId > 0 )
	    	{
	    		final WeakReference<Activity> activityRef = new WeakReference<Activity>(getActivity());
	    		new GetBarInfoRequest( barId , true , new EventHandler(){

					@Override
					public void onEvent(BaseEvent event)
					{
						int errorCode = 0;
						boolean show = false;

						if( event != null )
						{
							NetworkEvent networkEvent = (NetworkEvent) event;
							if( networkEvent.isSuccess() )
							{
								DBBarInfo info = DatabaseManager.getInstance().getBarInfoDao().get(barId);
								if ( info != null && info.isDeleted() )
								{
									// Code 16 is the value this class pairs with a deleted bar;
									// needFinishActivity turns it into a request to close the
									// screen.
									errorCode = 16;
									show = true;
								}
							}
							else
							{
								errorCode = networkEvent.getErrorCode() ;
								show = true;
							}
							
							if( show && activityRef.get() != null)
							{
								BTBarDeletedWarningBox dialog = new BTBarDeletedWarningBox ( activityRef.get() , errorCode  , needFinishActivity(errorCode));
								dialog.show();
							}
						}
					}
	    			
	    		}).start();
	    	}
	    }
	    
	    /**
	     * Returns true only for 16. A failed request with code 5, for example, shows the box
	     * without finishing the activity.
	     */
	    final boolean needFinishActivity(int errorCode)
		{
			boolean finish = false;
			
			if( errorCode == 16 )
			{
				finish = true;
			}
			return finish ;
		}
	    
		/**
		 * Shows the welcome popup only when the current user's score is 0, using a member record
		 * created if missing. The popup reports back through mGuideDialogCallback.
		 */
		final void showGuideDialog(String barName)
		{
			int barId = mBarId;
			DBBarMemberInfo memberInfo = DatabaseManager.getInstance().getBarMemberDao().getOrCreate(mBarId, AppConfig.counter.intValue());
			if( memberInfo.getScore() == 0 )
			{
				//only for members without any score yet
				String barIcon = BTBarManager.getIcon(barId);
				String coverIcon = BTBarManager.getCover(barId);
				BTBarJoinWelcomePopup popup = new BTBarJoinWelcomePopup(getContext(), barName, barIcon,coverIcon);
				popup.setCallback(mGuideDialogCallback);
				popup.showAtCenter(BTBarThreadsView.this);
			}
		}
		
		/**
		 * With no stored member record, the popup shows level 1 with scores 0 and 0.
		 */
		final void showLevelDescriptionDialog()
		{
			int currentLevel = 1,currentScore = 0,nextLevelScore = 0;
			DBBarMemberInfo memberInfo = DatabaseManager.getInstance().getBarMemberDao().get(mBarId, AppConfig.counter);
			if(memberInfo != null)
			{
				currentLevel = memberInfo.getLevel();
				currentScore = memberInfo.getScore();
				nextLevelScore = memberInfo.getNextLevelScore();
			}
			
			BTBarLevelDescriptionPopup popup = new BTBarLevelDescriptionPopup(
					getContext(), 
					BTBarManager.getCover(mBarId),
					currentLevel,currentScore,nextLevelScore);
			popup.showAtCenter(this);
		}
	
	/**
	 * Rebuilds the sticky list from the sticky info stored on the bar record and sets a fresh list
	 * object. With no sticky info the list stays empty, so no sticky rows appear.
	 */
	final void reloadStickyThread()
	{
		DBBarInfo i = DatabaseManager.getInstance().getBarInfoDao().getOrCreate(mBarId);
		mStickyThreadInfoList = new CopyOnWriteArrayList<BTBarThreadInfo>();
		BarExtraInfo2 stickyInfo = i.getStickyInfo();
	
		if(stickyInfo != null && stickyInfo.stickythreads != null)
		{
			List<ThreadRequestObject> ids = new ArrayList<ThreadRequestObject>();
			
			// Walks backwards, so stored order A, B, C becomes C, B, A in the list.
			for(int index = stickyInfo.stickythreads.size() -1 ; index >= 0; index--)
			{
				// Each entry whose info is not yet valid is queued so that all missing details can
				// be fetched with one request.
				BTBarThreadInfo info = new BTBarThreadInfo(stickyInfo.stickythreads.get(index));
				mStickyThreadInfoList.add(info);
				if(!info.isInfoValid())
				{
					int updatetime = info.getUpdateTime();
					int threadstattime = info.getStatTime();
					long threadid = info.getThreadId();
					ThreadRequestObject obj = new ThreadRequestObject(updatetime, threadstattime, threadid);
					ids.add(obj);
					
				}
			}
			// No request is sent when every sticky entry already has valid info.
			if( ids.size() > 0 )
			{
				new GetThreadInfoRequest(ids, new EventHandler()
				{
					
					@Override
					public void onEvent(BaseEvent event)
					{
						// The field is read when the reply arrives, so if reloadStickyThread ran
						// again in between, the newer list is the one reloaded.
						if(event != null && mStickyThreadInfoList != null)
						{
							for(BTBarThreadInfo info : mStickyThreadInfoList)
							{
								info.forceReload();
							}
							if (m_host != null)
							{
								m_host.bindData();
							}
						}
					}
				}).start();
			}
		}
	}
	
	@Override
	protected View _createContentView(final Context context)
	{
		// The super implementation creates mBottomLayout, so it must run before the layout is
		// styled.
		View view = super._createContentView(context);
		mBottomLayout.setBackgroundColor(ResourceHelper.getColor(
				R.color.zalsabex_black));
		mBottomLayout.setOnClickListener(new OnClickListener()
		{

			public void onClick(View arg0)
			{
				// Without a stored draft, a tap goes straight to compose. With one, a menu lets
				// the user start over or recover the draft.
				if (DatabaseManager.getInstance().getBarDraftDao().getNewThreadDraft(mBarId) == null)
				{
					checkBanAndNavigateNewThread();
				}
				else
				{
					PopupMenu popupMenu = new PopupMenu( context, ResourceHelper.getString(R.string.bt_bar_actions));
					popupMenu.setMenuListener(menuCallback);
					popupMenu.addItemWithoutIcon(R.string.bt_bar_create_new_thread, OPTION_START_NEW_THREAD);
					popupMenu.addItemWithoutIcon(R.string.label_recovery_previous_draft,OPTION_RECEOVERY_DRAFT);
					popupMenu.buildFullscreenMenu();
					popupMenu.showAnchored(arg0);
				}
			}
		});

		return view;
	}
	
	/**
	 * Opens the compose screen only when BTBarManager.showBanDialog returns false for this bar.
	 */
	final void checkBanAndNavigateNewThread()
	{
		if (!BTBarManager.showBanDialog(mBarId,getRootView()))
		{
			BTBarComposeActivity.navigateToNewThread(getContext(), mBarId);
		}
	}
	
	@Override
	public void onInstallBBNotification()
	{
		// The handlers are registered by notification name on the host activity, which must be a
		// BTBarBaseActivity or the casts below fail.
		super.onInstallBBNotification();

		((BTBarBaseActivity) getActivity()).register("get_bar_info_received", mUpdateBarInfo);
		((BTBarBaseActivity) getActivity()).register("join_bar_received", mJoinBarsReceived);
		((BTBarBaseActivity) getActivity()).register("leave_bar_received",
				mLeaveBarReceived);
		((BTBarBaseActivity) getActivity()).register("delete_thread_received",
				mThreadDeleteReceived);
		((BTBarBaseActivity) getActivity()).register("create_thread_received",
				mThreadNewCreateReceived);
		((BTBarBaseActivity) getActivity()).register("update_post_info_received",
				mUpdatePostInfoReceived);
		((BTBarBaseActivity) getActivity()).register("update_thread_flag_received",
				mThreadFlagSuccessReceived);
		((BTBarBaseActivity) getActivity()).register("kick_or_ban", this.mKickOrBan);
		((BTBarBaseActivity) getActivity()).register("get_threads_info_received", mThreadsInfoReceived);
	}

	/**
	 * The listed threads' details come after the list, under get_threads_info_received: the rows
	 * read them again and the list rebinds.
	 */
	private EventHandler mThreadsInfoReceived = new EventHandler()
	{
		@Override
		public void onEvent(BaseEvent event)
		{
			// Every listed normal thread is reloaded, whichever bar the event was for.
			for (BTBarThreadInfo info : mThreadInfoList)
			{
				info.forceReload();
			}
			if (m_host != null)
			{
				m_host.bindData();
			}
		}
	};

	/**
	 * Acts only on the reply to this view's own join request with error code 0. It posts to the
	 * main loop to refresh the check-in area and offer the welcome popup.
	 */
	private EventHandler mJoinBarsReceived = new EventHandler()
	{

		public void onEvent(BaseEvent event)
		{
			if (event != null)
			{
				NetworkEvent nEvent = (NetworkEvent) event;
				PasswordModel id = nEvent.mRequestId;
				if (id != null && id.equals(mJoinBarId))
				{
					if (nEvent.getErrorCode() == 0)
					{
						LoopHandler.getInstance().post(new Runnable()
						{

							public void run()
							{
								updateCheckInUI();
								showGuideDialog(mDBBarInfo.getName());
							}
						});
					}
				}
			}
		}
	};

	/**
	 * A kick or ban in this bar can change membership, so both the check-in area and the header
	 * are repainted.
	 */
	private MainThreadListener mKickOrBan = new MainThreadListener()
	{

		public void onEvent(BusEvent event)
		{
			if (event != null && event instanceof KickOrBanEvent)
			{
				KickOrBanEvent evt = (KickOrBanEvent) event;
				if (evt.barId == mBarId)
				{
					updateCheckInUI();

					updateUI();
				}
			}

		}
	};

	/**
	 * Reacts to any event carrying Integer data, without comparing that value to mBarId. The
	 * check-in area refresh is posted to the main loop.
	 */
	private EventHandler mLeaveBarReceived = new EventHandler()
	{

		public void onEvent(BaseEvent event)
		{
			if (event != null && event.data != null
					&& event.data instanceof Integer)
			{
				LoopHandler.getInstance().post(new Runnable()
				{

					public void run()
					{
						updateCheckInUI();
					}
				});
			}
		}
	};

	/**
	 * Rereads the stored record before repainting, so updateUI sees the data the notification
	 * refers to. Events for any bar trigger this.
	 */
	private EventHandler mUpdateBarInfo = new EventHandler()
	{

		public void onEvent(BaseEvent event)
		{
			mDBBarInfo = DatabaseManager.getInstance().getBarInfoDao()
					.getOrCreate(mBarId);
			updateUI();
		}
	};

	/**
	 * The deleted thread leaves both lists here, and the row rebuild is posted to the main loop.
	 */
	private EventHandler mThreadDeleteReceived = new EventHandler()
	{
		@Override
		public void onEvent(BaseEvent event)
		{
			if (event != null && event instanceof ThreadEvent)
			{
				ThreadEvent threadEvent = (ThreadEvent) event;
				if (threadEvent.barId == mBarId)
				{
					removeThreadId(threadEvent.threadId);
					//rebind the list on the main loop
					LoopHandler.getInstance().post(new Runnable()
					{
						@Override
						public void run()
						{
							if (m_host != null)
							{
								m_host.bindData();
							}
							
						}
					});
				}
			}
		}
	};

	/**
	 * Removes the first entry with the id from each list and stops there. addStickyId and
	 * addNormal keep ids unique within a list, so one match per list is enough.
	 */
	final void removeThreadId(long threadId)
	{
		
		if(mStickyThreadInfoList != null)
		{
			for(int index = 0; index < mStickyThreadInfoList.size(); index ++)
			{
				if(mStickyThreadInfoList.get(index).getThreadId() == threadId)
				{
					mStickyThreadInfoList.remove(index);
					break;
				}
			}
		}
		if( mThreadInfoList != null )
		{
			for(int index = 0; index < mThreadInfoList.size(); index ++)
			{
				if(  mThreadInfoList.get(index).getThreadId() == threadId )
				{
					mThreadInfoList.remove(index);
					break;
				}
			}
		}
	}

	/**
	 * A sticky thread goes into the sticky list and also into the normal list; a non-sticky one
	 * goes only into the normal list.
	 */
	final void addThreadId(BTBarThreadInfo info)
	{
		if(info != null)
		{
			if(info.isSticky())
			{
				addStickyId(info);
			}
			addNormal(info);
		}
	}
	
	/**
	 * A thread already in the sticky list is reloaded in place instead of being added a second
	 * time.
	 */
	private void addStickyId(BTBarThreadInfo info)
	{
		if(info != null)
		{
			if(mStickyThreadInfoList == null)
			{
				mStickyThreadInfoList = new ArrayList<BTBarThreadInfo>();
			}
			boolean exists = false;
			for(BTBarThreadInfo tinfo : mStickyThreadInfoList)
			{
				if(tinfo.getThreadId() == info.getThreadId())
				{
					tinfo.forceReload();//update info of the thread
					exists = true;
					break;
				}
			}
			if(!exists)
			{
				mStickyThreadInfoList.add(info);
			}
		}
	}
	
	/**
	 * The normal list is deduplicated by thread id, so ids repeated across pages give a single
	 * entry; an existing entry is not reloaded.
	 */
	private void addNormal(BTBarThreadInfo info)
	{
		if(info != null)
		{
			if(mThreadInfoList == null)
			{
				mThreadInfoList = new ArrayList<BTBarThreadInfo>();
			}
			boolean exists = false;
			for(BTBarThreadInfo tinfo : mThreadInfoList)
			{
				if(tinfo.getThreadId() == info.getThreadId())
				{
					exists = true;
					break;
				}
			}
			if(!exists)
			{
				mThreadInfoList.add(info);
			}
		}
	}
	
	/**
	 * A thread created in this bar is inserted at index 0 so it shows first among the normal rows,
	 * and the rows are rebuilt at once.
	 */
	private EventHandler mThreadNewCreateReceived = new EventHandler()
	{
		@Override
		public void onEvent(BaseEvent event)
		{
			if (event != null && event instanceof ThreadEvent)
			{
				ThreadEvent threadEvent = (ThreadEvent) event;

				// barId is a boxed value here. Checking it for null first keeps the comparison
				// with mBarId from unboxing a null.
				if (threadEvent.barId != null && threadEvent.barId == mBarId)
				{
					if (mThreadInfoList == null)
					{
						mThreadInfoList = new ArrayList<BTBarThreadInfo>();
					}
					mThreadInfoList.add(0, new BTBarThreadInfo(
					        threadEvent.threadId));
					m_host.bindData();
				}
			}

		}
	};
	/**
	 * Only a post that isFirstFloor refreshes a thread. The matching thread is reloaded in each
	 * list, at most one entry per list.
	 */
	private EventHandler mUpdatePostInfoReceived = new EventHandler()
	{
		@Override
		public void onEvent(BaseEvent event)
		{
			if (event != null && event.data != null
			        && event.data instanceof TCPBarDBNetworkRequest.IDsExtraInfo)
			{
				TCPBarDBNetworkRequest.IDsExtraInfo idsInfo = (TCPBarDBNetworkRequest.IDsExtraInfo) event.data;
				if (idsInfo.getBarId() == mBarId)
				{
					BTBarPostInfo pinfo = new BTBarPostInfo(idsInfo.getPostId());
					if (pinfo.isFirstFloor())
					{
						for(BTBarThreadInfo info : mStickyThreadInfoList)
						{
							if(info.getThreadId() == idsInfo.getThreadId())
							{
								info.forceReload();
								break;
							}
						}
						
						for(BTBarThreadInfo info : mThreadInfoList)
						{
							if(info.getThreadId() == idsInfo.getThreadId())
							{
								info.forceReload();
								break;
							}
						}
						//rebind the list
						if (m_host != null)
						{
							m_host.bindData();
						}
					}
				}
			}
		}
	};
	/**
	 * After a successful flag change in this bar, the sticky list is rebuilt from the stored bar
	 * record and the row rebuild is posted to the main loop.
	 */
	private EventHandler mThreadFlagSuccessReceived = new EventHandler()
	{
		@Override
		public void onEvent(BaseEvent event)
		{
			if (event != null && event.data != null)
			{
				NetworkEvent evt = (NetworkEvent) event;
				if (event.data instanceof TCPBarDBNetworkRequest.IDsExtraInfo
				    && evt.getErrorCode() == 0)
				{
					TCPBarDBNetworkRequest.IDsExtraInfo idsInfo = (TCPBarDBNetworkRequest.IDsExtraInfo) event.data;
					if (idsInfo.getBarId() == mBarId)
					{
						reloadStickyThread();
						//rebind the list on the main loop
						LoopHandler.getInstance().post(new Runnable()
						{
	
							@Override
							public void run()
							{
								m_host.bindData();
							}
						});
					}
				}
			}
		}
	};

	@Override
	protected int getHostCount()
	{
		// The count comes from the section's rows, so invalid or unsupported threads are not
		// counted.
		return ((BTBarThreadsListHost) m_host).getCount();
	}

	@Override
	protected void loadMore(final boolean reload)
	{
		// A reload asks from offset 0. Load-more shows the footer spinner and asks from
		// mCursorStart.
		Log2.debug("Thread view load more called", new Object[0]);
		if (m_host != null)
		{
			mLoadingStatus = LoadingStatus.REQUESTING;
			int startOffset = 0;
			if (!reload)
			{
				mLoadMoreView.showLoading();
				startOffset = mCursorStart;
			}
			new GetBarThreadListRequest(mBarId, startOffset,
					new EventHandler()
					{

						public void onEvent(BaseEvent event)
						{
							if (event == null)
							{
								onError(reload);
							}
							else
							{
								try
								{
									// The reply is expected to be a pair of thread ids and a next
									// cursor. Wrong data types raise ClassCastException and
									// missing data raises NullPointerException, and both are
									// handled as errors below.
									Pair<List<Long>, Integer> result = (Pair<List<Long>, Integer>) event.data;
									final List<Long> threadList = result.first;
									Integer cursor = result.second;
									// A missing or negative cursor ends paging. For example,
									// cursor 20 makes the next load-more ask from offset 20, while
									// -1 sets END.
									if (cursor == null || cursor.intValue() < 0)
									{
										mLoadingStatus = LoadingStatus.END;
									}
									else
									{
										mCursorStart = cursor;
										mLoadingStatus = LoadingStatus.NORMAL;
									}
									if (reload)
									{
										// Clearing before the new ids are added makes a reload
										// replace the list instead of appending to it; sticky
										// threads are rebuilt from the stored bar record.
										mThreadInfoList.clear();
										reloadStickyThread();
									}
									WorkerLoop.getInstance().post(new Runnable()
									{
										@Override
										public void run()
										{
											if (threadList != null)
											{
												for (Long id : threadList)
												{
													// addThreadId deduplicates by id and sorts sticky
													// threads into both lists.
													addThreadId(new BTBarThreadInfo(id));
												}
											}
											// Loading is reported finished only after every id of
											// the page has been added on the worker loop.
											LoopHandler.getInstance().post(new Runnable()
											{
												@Override
												public void run()
												{
													onFinishLoading(mLoadingStatus);
												}
											});
										}
									});
								}
								catch (NullPointerException e)
								{
									onError(reload);
								}
								catch (ClassCastException e)
								{
									onError(reload);
								}
							}
						}
					}).start();
		}
	}
	
	@Override
	protected String getErrorMsg(boolean reload)
	{
		// The message depends on which kind of load failed.
		return reload ? ResourceHelper.getString(
				R.string.bt_bar_error_msg_reload_thread_error) : ResourceHelper
				.getString(
						R.string.bt_bar_error_msg_load_more_thread_error);
	}

	@Override
	protected View getBottomView(Context context,ViewGroup root)
	{
		// Builds the label of the bottom bar: yellow 14sp text with the write icon on its left;
		// the click handling is set in _createContentView.
		int padding = Dimens.padding;
		TextView newPostText = new TextView(context);
		newPostText.setText(ResourceHelper.getString(
				R.string.bt_bar_create_new_thread));

		// Customize the bottom button
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		layout.setMargins(padding, padding, padding, padding);
		layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		newPostText.setLayoutParams(layout);
		newPostText.setGravity(Gravity.CENTER);
		newPostText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		newPostText.setTextColor(ResourceHelper.getColor(
				R.color.font_yellow));
		newPostText.setCompoundDrawablePadding(padding);
		newPostText.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper
				.getDrawable(R.drawable.tab_bar_write_icon), null,
				null, null);

		return newPostText;
	}
	
	@Override
	public void onDestroy()
	{
		// The header views are dropped before the base class is destroyed.
		mNewPostView = null;
		mProgressBar = null;
		mCheckInLevel = null;
		mCheckInDay = null;
		
		super.onDestroy();
	}
	
	final void updateUI()
	{
		// m_host is set in the constructor before the first call, and the header is filled only
		// from a valid stored record. Only the first icon id and the first cover id are used.
		if (m_host != null)
		{
			if (mDBBarInfo != null && mDBBarInfo.isValid())
			{
				mTitleText.setText(mDBBarInfo.getName());
				BarExtraInfo extra = mDBBarInfo.getExtraInfo();
				if (extra != null)
				{
					if (extra.iconIds != null && extra.iconIds.size() > 0)
					{
						mBarAvatar.setAvatarId(extra.iconIds.get(0));
					}
					
					if (extra.coverIconIds != null && extra.coverIconIds.size() > 0)
					{
						mCoverControl.setCoverId(extra.coverIconIds.get(0));
					}
				}
				mMemberCountText.setText(ResourceHelper.getString(
						R.string.bt_bar_member_count, new Object[] { Integer.valueOf(mDBBarInfo.getMemberCount()) }));
			}
		}
	}
	
	@Override
	public void onShowView()
	{
		super.onShowView();
		// The check-in area is refreshed each time the view is shown, because membership or
		// check-in may have changed while it was hidden.
		updateCheckInUI();
		
		
		//run the forced bar check requested by the launching intent
		Context context = getContext();
		if (context instanceof Activity && ((Activity) context).getIntent() != null)
		{
			switch (mForceCheck)
			{
				case 1:
					forceCheckBar ( mBarId ) ;
					break;
			}

			// The flag is reset whatever its value, so the forced check runs once per
			// construction.
			mForceCheck = 0;
		}

		
		if (mFirstTimeShowView)
		{
			// On first show, a refresh starts 500 ms later, and the flag is cleared at once so
			// later shows do not repeat it.
			LoopHandler.getInstance().postDelayed(new Runnable()
			{
				
				@Override
				public void run()
				{
					if (mPullRefreshListView != null)
					{
						mPullRefreshListView.setRefreshing();
					}
				}
			}, 500);
			mFirstTimeShowView = false;
		}
		
		if(mToastActionDelegate != null)
		{
			// Registered while the view is shown and unregistered in onHideView.
			mToastActionDelegate.register();
		}
	}
	
	@Override
	public void onHideView()
	{
		super.onHideView();
		if(mToastActionDelegate != null)
		{
			mToastActionDelegate.unregister();
		}
	}
	
	/**
	 * Draws one of two states from the stored member record. With no record, role -1 or a non-zero
	 * status, it shows Join; otherwise it shows level, progress and check-in. Each call installs a
	 * new click listener on mCheckinLayout, and that layout, not the button, receives taps.
	 */
	final void updateCheckInUI()
	{
		 if( m_host != null )
		 {
			 final Integer myid = AppConfig.counter;
			 DBBarMemberInfo info = DatabaseManager.getInstance().getBarMemberDao().get(mBarId, myid);
			 // The button itself takes no clicks, so taps fall through to mCheckinLayout.
			 mCheckInButton.setClickable(false);
			 mCheckInButton.setFocusable(false);
			 if(info == null || info.getRole() == -1 || info.getStatus() != 0 )
			 {
				 //user is not a member
				 mCheckInLevel.setVisibility( View.GONE);
				 mCheckInDay.setVisibility( View.GONE);
				 mProgressBar.setVisibility( View.GONE);
				 mCheckInButton.setText(R.string.bt_join);
				 mCheckinLayout.setClickable(true);
				 // A banned or kicked user sees a greyed-out Join button, and a tap then explains
				 // the restriction instead of joining.
				 boolean enabled = BTBarManager.isBannedOrKicked(mBarId, myid);
				 if(enabled)
				 {
					 enabled = false;
				 }
				 else
				 {
					 enabled = true;
				 }
				 if(!enabled)
				 {
					 mCheckInButton.setBackgroundResource(R.drawable.bt_bar_check_in_button_shape_disabled);
					 mCheckInButton.setTextColor(ResourceHelper.getColor(R.color.opacity_12_white));
				 }
				 else
				 {
					 mCheckInButton.setBackgroundResource(R.drawable.bt_bar_check_in_button_shape);
					 mCheckInButton.setTextColor(ResourceHelper.getColor(R.color.white));
				 }
				 
				 final boolean joinEnable = enabled;
				 final DBBarMemberInfo mInfo = info;
				 mCheckinLayout.setOnClickListener(new OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						if(joinEnable)
						{
							JoinBarRequest request = new JoinBarRequest(mBarId);
							// The request id is kept so mJoinBarsReceived can tell this reply from
							// others.
							mJoinBarId = request.getId();
							request.start();
						}
						else if(mInfo != null)
						{
							String time = TimeUtil.formatTime(mInfo.getRecoveryTime());
							int status = mInfo.getStatus();
							// Status 3 picks the ban text and any other status the kick text; both
							// include the formatted recovery time.
							int messageRes = status == 3 ? R.string.bt_bar_ban_prompt : R.string.bt_bar_kick_prompt;
							String message = ResourceHelper.getString(
									messageRes, new Object[] { time });
							new ConfirmBox(getContext(), message,
									R.string.bt_ok).showAtCenter(getRootView());
						}
					}
				});
			 }
			 else
			 {
				 int level = info.getLevel();
				 int currentScore = info.getScore();
				 int nextLevelScore = info.getNextLevelScore();
				 int checkedDays = info.getCheckInCount();
				 
				 mProgressBar.setVisibility(View.VISIBLE);
				 updateProgress(level,currentScore,nextLevelScore);
				 mCheckInLevel.setVisibility(View.VISIBLE);
				 mCheckInLevel.setText(ResourceHelper.getString(R.string.bt_bar_level, new Object[] { Integer.valueOf(level) }));
				 mCheckInDay.setVisibility(View.VISIBLE);
				 // Shows raw score against the next level's score, for example 120/200.
				 mCheckInDay.setText(currentScore+"/"+nextLevelScore);
				 
				 DBBarCheckIn i = DatabaseManager.getInstance().getBarCheckInDao().get(mBarId);
				 mCheckInButton.setText(R.string.bt_bar_check_in);
				 mCheckInButton.setEnabled(true);
				 // Once checked in today, a tap opens the level description and the button shows
				 // the count of check-in days.
				 if(i != null  && i.hasCheckedInToday())
				 {
					 mCheckinLayout.setOnClickListener(new OnClickListener()
					{
						
						@Override
						public void onClick(View v)
						{
							showLevelDescriptionDialog();
						}
					});
					 mCheckInButton.setText(ResourceHelper.getString(R.string.bt_bar_checkin_days, new Object[] { Integer.valueOf(checkedDays) }));
					 mCheckInButton.setBackgroundResource(R.drawable.bt_bar_check_in_button_shape_checked);
					 mCheckInButton.setTextColor(ResourceHelper.getColor(R.color.opacity_20_white));
				 }
				 else
				 {
					 mCheckInButton.setClickable(false);
					 mCheckInButton.setFocusable(false);
					 
					 mCheckInButton.setText(ResourceHelper.getString(R.string.bt_bar_check_in));
					 mCheckInButton.setBackgroundResource(R.drawable.bt_bar_check_in_button_shape);
					 mCheckInButton.setTextColor(ResourceHelper.getColor(R.color.white));
					 mCheckinLayout.setOnClickListener(new OnClickListener()
					 {
						@Override
						public void onClick(View v)
						{
							// Success with an Integer count shows the success popup. Every
							// non-null reply ends in updateCheckInUI, which installs the right
							// listener again.
							CheckInRequest request = new CheckInRequest(mBarId, new EventHandler()
							{

								@Override
								public void onEvent(BaseEvent event)
								{
									if( event != null )
									{
										Integer times = null;
										if( event.data != null && event.data instanceof Integer )
										{
											times = (Integer) event.data;
										}
										
										NetworkEvent evt = (NetworkEvent) event;
										
										if(evt.isSuccess() && times != null && mCheckInButton != null)
										{
											//show the check-in success popup above the button
											int[] location = new int[2];
											mCheckInButton.getLocationOnScreen(location);
											// Horizontal offset of the button's center from the
											// screen center. For a button at x 300, 200 wide, on a
											// 1080-wide screen: 300 - 540 + 100 = -140.
											int marginLeft = location[0] - ResourceHelper.getScreenWidth()/2 + mCheckInButton.getWidth()/2;
											int marginBottom = location[1] - mCheckInButton.getHeight();
											BTBarCheckInSuccessPopup popup = new BTBarCheckInSuccessPopup(getContext(), times);
											popup.show(mCheckInButton,marginLeft ,marginBottom);
										}
										else if( evt.getErrorCode() == 2 )
										{
											// Error code 2 is reported as already checked in; the
											// toast is posted to the main loop.
											LoopHandler.getInstance().post(new Runnable()
											{
												@Override
												public void run()
												{
													AlertManager.getInstance().showToast(ResourceHelper.getString(R.string.bt_bar_already_checked_in));
												}
											});
										}
										updateCheckInUI();
									}
									else
									{
										AlertManager.getInstance().showToastRes(R.string.bt_bar_error_check_in_failure);
										updateCheckInUI();
									}
									
								}
							});
							request.start();
							// The checking state is shown at once and the listener is removed, so
							// a second tap cannot send another request before updateCheckInUI runs
							// again.
							mCheckInButton.setBackgroundResource(R.drawable.bt_bar_check_in_button_shape_checked);
							mCheckInButton.setTextColor(ResourceHelper.getColor(R.color.opacity_20_white));
							mCheckInButton.setText(ResourceHelper.getString(R.string.bt_bar_checking));
							mCheckinLayout.setOnClickListener(null);
						}
					});
				 }
			 }
			 
		 }
	}
	
	private void updateProgress(int currentLevel,int currentScore,int nextLevelScore)
	{
		int progressBarBGColor = getProgressBarColorCode(currentLevel);
		
		setProgressBarColor(progressBarBGColor);
		
		// The maximum is the next level's score, so a score of 120 of 200 fills 60 percent of the
		// bar.
		mProgressBar.setProgress(0);
		mProgressBar.setMax(nextLevelScore);
		mProgressBar.setProgress(currentScore);
	}
	
	private void setProgressBarColor(int color)
	{
		int radius = Dimens.cornerRadius;
		// RoundRectShape takes x and y radii for each of the four corners, hence eight equal
		// values.
		float[] radiusArray = new float[] { radius, radius, radius, radius, radius, radius, radius, radius };
		
		ShapeDrawable progressDrawable = new ShapeDrawable(new RoundRectShape(radiusArray, null, null));
		progressDrawable.getPaint().setColor(color);
		// The ClipDrawable shows only a left-hand part of the rounded shape, and that part grows
		// with the bar's progress.
		ClipDrawable clipDrawable = new ClipDrawable(progressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
		mProgressBar.setProgressDrawable(clipDrawable);
	}
	
	public static int getProgressBarColorCode(int currentLevel)
	{
		int progressBarBGColor;
		// Levels fall into bands of ten, and any level of 9 or below, including 0 or negatives,
		// uses the first band. Level 25 gives the 20 to 29 color, and anything from 60 up the
		// last. The resource is resolved to a color value before it is returned.
		if (currentLevel <= 9) {
			progressBarBGColor = R.color.bar_level_0_9;
		} else if (9 < currentLevel && currentLevel <=19) {
			progressBarBGColor = R.color.bar_level_10_19;
		} else if (20 <= currentLevel && currentLevel <=29) {
			progressBarBGColor = R.color.bar_level_20_29;
		} else if (30 <= currentLevel && currentLevel <=39) {
			progressBarBGColor = R.color.bar_level_30_39;
		} else if (40 <= currentLevel && currentLevel <=49) {
			progressBarBGColor = R.color.bar_level_40_49;
		} else if (50 <= currentLevel && currentLevel <=59) {
			progressBarBGColor = R.color.bar_level_50_59;
		} else {
			progressBarBGColor = R.color.bar_level_60_above;
		}
		return ResourceHelper.getColor(progressBarBGColor);
	}
}
