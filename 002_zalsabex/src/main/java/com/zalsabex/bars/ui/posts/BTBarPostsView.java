/*
 * Shows one thread's posts in a pull-to-refresh, load-more list, with a footer of like, comment
 * and post-count controls and an inline comment editor that takes the footer's place while typing.
 * Posts live in an ordered list of post info objects. loadMore fills it page by page from a server
 * cursor, event handlers add, remove or reload entries, and the list host's section rebuilds its
 * item hosts from it. Like, comment and flag actions send a network request alongside a 10-second
 * SubmitTimer. A reply event for this thread or request cancels the timer and hides the progress
 * overlay, and a timer that runs out shows a failure toast instead. Activity-level handlers are
 * registered once in onInstallBBNotification, while the new_comment and new_post handlers and the
 * action delegate are registered in onShowView and removed in onHideView.
 */
package com.zalsabex.bars.ui.posts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.logic.event.PostEvent;
import com.zalsabex.bars.logic.event.ThreadEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.TCPBarDBNetworkRequest.IDsExtraInfo;
import com.zalsabex.bars.network.bar.CreateCommentRequest;
import com.zalsabex.bars.network.bar.CreateLikeRequest;
import com.zalsabex.bars.network.bar.DeleteLikeRequest;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.network.bar.GetMemberInfoRequest;
import com.zalsabex.bars.network.bar.GetPostInfoRequest;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.network.bar.GetThreadPostListRequest;
import com.zalsabex.bars.network.bar.ThreadIsLikedRequest;
import com.zalsabex.bars.network.bar.UpdateThreadFlagRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.zalsabex.bars.ui.actiondelegate.BTBarActionDelegate;
import com.zalsabex.bars.ui.actiondelegate.BTBarActionDelegate.ActionDelegateDataSource;
import com.zalsabex.bars.ui.newpost.BTBarComposeActivity;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshLoadMoreListView;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshLoadMoreListView.LoadingStatus;
import com.zalsabex.bars.ui.posts.cells.BTBarPostBaseItemHost;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.zalsabex.bars.ui.widgets.BTBarCoverControl;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.zalsabex.bars.util.BarConst;
import com.zalsabex.bars.util.SubmitTimer;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.ClubMemberManager;
import com.veltenex.manager.alert.AlertManager;
import com.veltenex.model.PasswordModel;
import com.veltenex.ui.base.ListAdapter;
import com.veltenex.ui.base.ListHost;
import com.veltenex.ui.base.ListSection;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.ui.control.ConfirmBox;
import com.veltenex.ui.control.ConfirmBoxListener;
import com.veltenex.ui.control.KeyboardUtils;
import com.veltenex.ui.control.MenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.log.Dimens;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the action delegate's data source, giving it the shown post ids through
 * getPostIdList.
 */
public class BTBarPostsView extends BTBarPRPullRefreshLoadMoreListView implements ActionDelegateDataSource {
	/**
	 * The thread being shown. After a like or unlike reply it is replaced with a fresh instance
	 * built from the same id, so later reads see the stored values again.
	 */
	BTBarThreadInfo mThreadInfo;
	List<BTBarPostInfo> mPostInfoList;
	private Button mLikeButton;
	private Button mCommentButton;
	private ImageButton mShareButton;
	/**
	 * Server paging cursor for the next load-more request. A reload ignores it and asks from 0,
	 * and each reply overwrites it with the returned next cursor.
	 */
	int mCursorStart = 0;
	/**
	 * Id of the most recently sent CreateCommentRequest. Comment-created events are matched
	 * against it, so replies to other comment requests are ignored.
	 */
	PasswordModel mLoadingRequestId;
	/**
	 * Like count as shown on the button. Each click moves it by one before the server answers, so
	 * it can differ from the stored count until updateLikeCommentCount runs.
	 */
	int tempLikeCount;
	private TextView mPostCountText;
	/**
	 * Like state as shown. It decides whether the next click sends a create or a delete request,
	 * and it flips on every click.
	 */
	boolean isButtonLiked = false;
	/**
	 * Read from the intent's force_check extra. In onShowView, 1 checks the thread and 2 checks
	 * the post named by post_id. The value is then reset to 0, so the check runs at most once.
	 */
	private int mForceCheck = 0;

	private RelativeLayout mCommentLayout;
	private RelativeLayout mFooterView;
	EditText mCommentEditText;
	private ImageButton mCommentSendButton;

	/**
	 * Lets onShowView start the automatic pull-to-refresh on the first show only.
	 */
	private boolean mFirstTimeShowView = true;

	/**
	 * Watchdog for creating a like. If no create-like reply cancels it within 10000 ms, it fires
	 * create_like_thread_failured for this thread and shows a toast, both handed to LoopHandler.
	 */
	SubmitTimer mLikeTimer = new SubmitTimer(10000, new Runnable() {

		public void run() {
			LoopHandler.getInstance().post(new Runnable() {

				public void run() {
					EventBus.getInstance().fire("create_like_thread_failured", new NetworkEvent(mThreadInfo.getThreadId()));
					AlertManager.getInstance().showToast(R.string.bt_bar_error_msg_like_failure);
				}
			});

		}
	});

	/**
	 * Watchdog for removing a like. After 10000 ms without a cancel, it fires
	 * delete_like_thread_failure for this thread and shows a toast through LoopHandler.
	 */
	SubmitTimer mDeleteLikeTimer = new SubmitTimer(10000, new Runnable() {

		public void run() {
			LoopHandler.getInstance().post(new Runnable() {

				public void run() {
					EventBus.getInstance().fire("delete_like_thread_failure", new NetworkEvent(mThreadInfo.getThreadId()));
					AlertManager.getInstance().showToast(R.string.bt_bar_error_delete_like);
				}
			});
		}
	});

	/**
	 * Watchdog for sending a comment. It is started by the send button and cancelled by
	 * mCreateCommentReceived. On timeout it hides the overlay and shows a failure toast.
	 */
	SubmitTimer mCommentTimer = new SubmitTimer(10000, new Runnable() {

		public void run() {
			LoopHandler.getInstance().post(new Runnable() {

				public void run() {
					_hideOp();
					AlertManager.getInstance().showToast(R.string.bt_bar_error_create_comment);
				}
			});
		}
	});

	/**
	 * Watchdog for deleting a comment. It is cancelled by mDeleteCommentReceived, and on timeout
	 * it hides the overlay and shows a toast through LoopHandler.
	 */
	SubmitTimer mDeleteCommentTimer = new SubmitTimer(10000, new Runnable() {

		public void run() {
			LoopHandler.getInstance().post(new Runnable() {

				public void run() {
					_hideOp();
					AlertManager.getInstance().showToast(R.string.bt_bar_delete_comment_failure);
				}
			});
		}
	});

	/**
	 * Watchdog for thread flag updates such as editor choice or sticky. Its runnable calls _hideOp
	 * and the toast directly, without posting to LoopHandler.
	 */
	SubmitTimer mUpdateFlagTimer = new SubmitTimer(10000, new Runnable() {

		public void run() {
			_hideOp();
			AlertManager.getInstance().showToast(R.string.bt_bar_update_thread_flag_failure);
		}
	});

	/**
	 * Tags for the draft popup menu. The recovery option opens the composer with the saved draft
	 * kept, while the start option deletes the draft first.
	 */
	private static final int OPTION_RECEOVERY_NEW_POST_DRAFT = 1;
	private static final int OPTION_START_NEW_POST = 2;
	/**
	 * Receives the tag of the popup item the user picked. Both options end in
	 * checkAndNavigateNewPost, so the ban check still applies.
	 */
	private MenuItemClickListener menuCallback = new MenuItemClickListener() {

		public void onMenuItemClick(Object tag) {
			switch ((Integer) tag) {
			case OPTION_RECEOVERY_NEW_POST_DRAFT:
				checkAndNavigateNewPost();
				break;

			case OPTION_START_NEW_POST:
				DatabaseManager.getInstance().getBarDraftDao()
						.deleteNewPostDraft(mThreadInfo.getBarId(), mThreadInfo.getThreadId());
				checkAndNavigateNewPost();
				break;
			}
		}

	};

	/**
	 * The event data is a thread id boxed as Long, and any other payload is ignored. Only the
	 * thread info is refreshed here; the button keeps the state already set when it was clicked.
	 */
	private EventHandler mCreateLikeReceived = new EventHandler() {

		public void onEvent(BaseEvent e) {
			if (e != null && e.data != null && e.data instanceof Long) {
				long threadId = (Long) e.data;
				if (threadId == mThreadInfo.getThreadId()) {
					if (mLikeTimer != null) {
						mLikeTimer.cancel();
					}
					mThreadInfo = new BTBarThreadInfo(mThreadInfo.getThreadId());
				}
			}

		}
	};

	private EventHandler mDeleteLikeReceived = new EventHandler() {

		public void onEvent(BaseEvent e) {
			if (e != null && e.data != null && e.data instanceof Long) {
				long threadId = (Long) e.data;
				if (threadId == mThreadInfo.getThreadId()) {
					if (mDeleteLikeTimer != null) {
						mDeleteLikeTimer.cancel();
					}
					mThreadInfo = new BTBarThreadInfo(mThreadInfo.getThreadId());
				}

			}
		}
	};

	/**
	 * Matches by request id rather than thread id, so only the reply to the last comment sent from
	 * this view counts. On a match it clears the editor along with the overlay.
	 */
	private EventHandler mCreateCommentReceived = new EventHandler() {

		public void onEvent(BaseEvent e) {
			NetworkEvent event = (NetworkEvent) e;
			if (e != null && event.mRequestId != null && event.mRequestId.equals(mLoadingRequestId)) {
				mCommentTimer.cancel();
				LoopHandler.getInstance().post(new Runnable() {
					public void run() {
						_hideOp();
						AlertManager.getInstance().showToast(R.string.bt_bar_msg_create_comment_successfully);
						mCommentEditText.setText("");
					}
				});
			}
		}
	};

	/**
	 * Matched through the thread id carried in the IDsExtraInfo payload. The overlay is hidden on
	 * the loop handler.
	 */
	private EventHandler mDeleteCommentReceived = new EventHandler() {

		public void onEvent(BaseEvent e) {
			if (e != null && e.data != null && e.data instanceof IDsExtraInfo) {
				if (((IDsExtraInfo) e.data).getThreadId() == mThreadInfo.getThreadId()) {
					mDeleteCommentTimer.cancel();
					LoopHandler.getInstance().post(new Runnable() {

						public void run() {
							_hideOp();
						}
					});
				}
			}
		}
	};

	/**
	 * Deleting the shown thread finishes the hosting activity, since nothing is left to show.
	 */
	private EventHandler mDeleteThreadReceived = new EventHandler() {

		public void onEvent(BaseEvent e) {
			if (e != null && e instanceof ThreadEvent) {
				ThreadEvent event = (ThreadEvent) e;
				if (event.threadId == mThreadInfo.getThreadId()) {
					_hideOp();
					getActivity().finish();
				}
			}
		}
	};

	/**
	 * Error code 0 means success: the watchdog is cancelled and the overlay is hidden. Codes 16,
	 * 17 and 4 each pick a dedicated message, and any other code gets the generic alert string.
	 * For example, code 4 cancels the timer, hides the overlay and shows the message under
	 * bt_bar_sticky_thread_max_num_reached in an OK-only box.
	 */
	private EventHandler mThreadFlagReceived = new EventHandler() {

		public void onEvent(BaseEvent e) {
			if (e != null && e.data != null && e.data instanceof IDsExtraInfo) {
				if (((IDsExtraInfo) e.data).getThreadId() == mThreadInfo.getThreadId()) {
					NetworkEvent event = (NetworkEvent) e;
					int errorCode = event.getErrorCode();
					if (errorCode == 0) {
						mUpdateFlagTimer.cancel();
						LoopHandler.getInstance().post(new Runnable() {

							public void run() {
								_hideOp();
							}
						});
					} else {
						String errorMsg = "";
						switch (errorCode) {
						case 16:
							errorMsg = ResourceHelper.getString(R.string.label_bar_notification_bar_not_found);
							break;
						case 17:
							errorMsg = ResourceHelper.getString(R.string.label_bar_notification_thread_not_found);
							break;
						case 4:
							errorMsg = ResourceHelper.getString(R.string.bt_bar_sticky_thread_max_num_reached);
							break;
						default:
							errorMsg = ResourceHelper.getString(R.string.alert_error);
							break;
						}
						mUpdateFlagTimer.cancel();
						_hideOp();
						showErrorPopup(errorMsg);
					}
				}
			}
		}
	};

	/**
	 * Events that are not PostEvents, and any null field met along the way, are silently ignored
	 * through the two catches.
	 */
	private EventHandler mCreatePostReceived = new EventHandler() {

		public void onEvent(BaseEvent e) {
			if (e == null) {
				return;
			}
			try{
				PostEvent event = (PostEvent) e;
				if(event.threadId == mThreadInfo.getThreadId()) {
					BTBarPostInfo postInfo = new BTBarPostInfo(event.postId);
					// A new post is added locally only when paging has reached END. While more
					// pages remain, it is left for loadMore to fetch, which keeps the list in
					// order.
					if(mLoadingStatus == LoadingStatus.END){
						addPost(event.postId);
						if(m_host != null) {
							m_host.bindData();
						}
					}
					AlertManager.getInstance().showToast(R.string.bt_bar_post_sent_successfully);
					updateLikeCommentCount();
					_hideOp();
				}
			}catch(ClassCastException ca){
				
			}catch(NullPointerException ne){
				
			}

		}
	};

	/**
	 * Removes the post from the list right away, then rebinds and refreshes the counts through
	 * LoopHandler.
	 */
	private EventHandler mDeletePostReceived = new EventHandler() {

		public void onEvent(BaseEvent e) {
			if (e != null && e instanceof PostEvent) {
				PostEvent event = (PostEvent) e;
				if (event.threadId == mThreadInfo.getThreadId()) {
					deletePost(event.postId);
					LoopHandler.getInstance().post(new Runnable() {

						public void run() {
							_hideOp();
							if (m_host != null) {
								m_host.bindData();
								updateLikeCommentCount();
							}
						}
					});
				}
			}
		}
	};

	/**
	 * Registered for the admin-update, ban and kick events alike. Each one refetches member info
	 * for every post author and rebinds the list.
	 */
	private EventHandler mOnUpdateAdmin = new EventHandler() {

		public void onEvent(BaseEvent e) {
			updateMemberInfo();
		}
	};

	/**
	 * Reloads the matching post and the thread itself, then updates the title and rebinds the
	 * list. If the post is not in the list, only the thread is reloaded.
	 */
	private EventHandler mUpdatePostInfoReceived = new EventHandler() {

		public void onEvent(BaseEvent e) {
			if (e == null || e.data == null || !(e.data instanceof IDsExtraInfo)) {
				return;
			}

			IDsExtraInfo info = (IDsExtraInfo) e.data;

			long threadId = info.getThreadId();
			long postId = info.getPostId();
			if (threadId == mThreadInfo.getThreadId()) {
				for (BTBarPostInfo post : mPostInfoList) {
					if (post.getPostId() == postId) {
						post.forceReload();
						break;
					}
				}
				mThreadInfo.forceReload();
				m_actionBar.setTitle(mThreadInfo.getTitle());
				if (m_host != null) {
					m_host.bindData();
				}
			}

		}
	};

	/**
	 * The payload is a Pair of thread id and the wanted editor-choice value. The new flag is
	 * derived from the current flag, and the reply arrives in mThreadFlagReceived. A payload of
	 * the wrong type is ignored.
	 */
	private EventHandler mMarkEditorRequest = new EventHandler() {

		public void onEvent(BaseEvent e) {
			if (e == null || e.data == null) {
				return;
			}
			try {
				Pair<Long, Boolean> p = (Pair<Long, Boolean>) e.data;
				long threadId = (Long) p.first;
				boolean isEditor = (Boolean) p.second;
				if (mThreadInfo.getThreadId() == threadId) {
					int flagToSend = DBBarThreadInfo.setEditorChoice(mThreadInfo.getFlag(), isEditor);
					mUpdateFlagTimer.start();
					LoopHandler.getInstance().post(new Runnable() {
						public void run() {
							_displayOp("", false);
						}
					});
					new UpdateThreadFlagRequest(mThreadInfo.getBarId(), threadId, flagToSend).start();
				}
			} catch (ClassCastException e1) {

			}

		}
	};

	/**
	 * Works like the editor-choice handler but sets the sticky bit through
	 * DBBarThreadInfo.setSticky. A null inside the pair is also ignored.
	 */
	private EventHandler mMarkStickyRequest = new EventHandler() {

		public void onEvent(BaseEvent e) {

			if (e == null || e.data == null) {
				return;
			}
			try {
				Pair<Long, Boolean> p = (Pair<Long, Boolean>) e.data;
				long threadId = (Long) p.first;
				boolean isSticky = (Boolean) p.second;
				if (mThreadInfo.getThreadId() == threadId) {
					int flagToSend = DBBarThreadInfo.setSticky(mThreadInfo.getFlag(), isSticky);
					mUpdateFlagTimer.start();
					LoopHandler.getInstance().post(new Runnable() {

						public void run() {
							_displayOp("", false);
						}
					});
					new UpdateThreadFlagRequest(mThreadInfo.getBarId(), threadId, flagToSend).start();
				}
			} catch (ClassCastException e1) {

			}catch(NullPointerException pe){
				
			}

		}
	};

	/**
	 * A banned user only sees the ban dialog. If the clicked target differs from the stored one,
	 * as judged by equals, the editor is emptied so text does not carry over to another target.
	 * For a reply to a user id above 0, the hint becomes "@" followed by that member's display
	 * name.
	 */
	private EventHandler mNewCommentClicked = new EventHandler() {

		public void onEvent(BaseEvent e) {
			if (BTBarManager.showBanDialog(mThreadInfo.getBarId(), getRootView())) {
				return;
			}
			if (e != null && (e.data instanceof NewCommentClick)
					&& ((NewCommentClick) e.data).mThreadId == mThreadInfo.getThreadId()) {
				showKeyboard();
				if (mCommentClick != null) {
					NewCommentClick click = (NewCommentClick) e.data;
					if (!click.equals(mCommentClick)) {
						mCommentEditText.setText("");
						mCommentClick = click;
					}
				} else {
					mCommentClick = (NewCommentClick) e.data;
				}

				if (mCommentClick.getReplyUserId() > 0) {
					String memberName = "@" + ClubMemberManager.getInstance().getMember(mCommentClick.getReplyUserId()).getDisplayName();
					mCommentEditText.setHint(memberName);
				} else {
					mCommentEditText.setHint("");
				}
			}

		}
	};

	/**
	 * Target of the comment being written: thread, post and optional reply user and comment. The
	 * send button does nothing while this is null.
	 */
	NewCommentClick mCommentClick;

	/**
	 * Reacts only to clicks for this thread, and a banned user sees the ban dialog instead.
	 */
	private EventHandler mNewPostClicked = new EventHandler() {

		public void onEvent(BaseEvent e) {
			if (BTBarManager.showBanDialog(mThreadInfo.getBarId(), getRootView())) {
				return;
			}
			if (e != null && e.data instanceof NewPostClick && ((NewPostClick) e.data).mThreadId == mThreadInfo.getThreadId()) {
				checkNewPostDraft();
			}
		}
	};

	/**
	 * The thread id arrives from the like button's click event. Example: with a count of 5 and not
	 * liked, a click sends CreateLikeRequest and shows 6 with the selected icon; a second click
	 * sends DeleteLikeRequest and shows 5 again.
	 */
	private EventHandler mLikeThreadClicked = new EventHandler() {

		public void onEvent(BaseEvent e) {
			if (e != null && e.data != null && e.data instanceof Long) {
				long threadId = (Long) e.data;
				if (threadId == mThreadInfo.getThreadId()) {
					// The watchdog starts first and the request fires right after it, so a reply
					// always finds a running timer to cancel.
					if (isButtonLiked) { // old like state
						mDeleteLikeTimer.start();
						new DeleteLikeRequest(mThreadInfo.getThreadId()).start();
						tempLikeCount--;
					} else {
						mLikeTimer.start();
						new CreateLikeRequest(mThreadInfo.getThreadId()).start();
						tempLikeCount++;
					}
					isButtonLiked = !isButtonLiked;
					updateLikeButtonUI(isButtonLiked, tempLikeCount);
				}
			}
		}
	};

	/**
	 * Created in the constructor for this bar and thread, registered while shown, and released in
	 * onDestroy.
	 */
	private BTBarActionDelegate mActionDelegate;

	/**
	 * The bar header is added only when clickForm equals Source.SOURCE_HIVE. The like state comes
	 * from the stored thread when it is LIKED or NOT_LIKED; otherwise the server is asked and the
	 * button shows as not liked meanwhile.
	 */
	public BTBarPostsView(Context context, long threadId, Serializable clickForm) {
		super(context);
		mThreadInfo = new BTBarThreadInfo(threadId);
		mPostInfoList = new ArrayList<BTBarPostInfo>();
		if (clickForm.equals(Source.SOURCE_HIVE)) {
			View headerView = inflate(getContext(), R.layout.bt_bar_post_header_layout, null);
			// The header spans the full width and is three times Dimens.unitHeight tall.
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, 3 * Dimens.unitHeight);
			headerView.setLayoutParams(params);
			BTBarCoverControl barImage = (BTBarCoverControl) headerView.findViewById(R.id.bar_avatar);
			ViewHelper.setChildVisibility(headerView, R.id.url_image, View.GONE);
			String cover = BTBarManager.getCover(mThreadInfo.getBarId());
			if (cover != null) {
				barImage.setCoverId(cover);
			}
			barImage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					BTBarThreadsActivity.navigateToThreadActivity(getContext(), mThreadInfo.getBarId());
				}
			});
			final TextView barName = (TextView) headerView.findViewById(R.id.bar_name);
			DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(mThreadInfo.getBarId());
			if (barInfo != null) {
				barName.setText(barInfo.getName());
			} else {
				barName.setText("");
				// When the bar name is not stored yet, it is fetched. The reply handler reads the
				// name back from the database rather than from the event.
				new GetBarInfoRequest(mThreadInfo.getBarId(), new EventHandler() {

					public void onEvent(BaseEvent e) {
						if (e != null) {
							DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao()
									.get(mThreadInfo.getBarId());
							if (barInfo != null) {
								barName.setText(barInfo.getName());
							}
						}
					}

				}).start();
			}
			m_view.addHeaderView(headerView, null, true);
		}
		// Stored here and acted on in onShowView, once the view is shown.
		Intent intent = getActivity().getIntent();
		mForceCheck = intent.getIntExtra("force_check", 0);
		// set up footer view
		tempLikeCount = mThreadInfo.getLikeCount();
		if (mThreadInfo.getLiked() == DBBarThreadInfo.LIKED) {
			isButtonLiked = true;
			updateLikeButtonUI(true, tempLikeCount);
		} else if (mThreadInfo.getLiked() == DBBarThreadInfo.NOT_LIKED) {
			isButtonLiked = false;
			updateLikeButtonUI(false, tempLikeCount);
		} else {
			// The reply payload is a Pair of thread id and liked flag. Thread info is reloaded to
			// get a current count, and the button is redrawn through LoopHandler.
			new ThreadIsLikedRequest(mThreadInfo.getThreadId(), new EventHandler() {

				public void onEvent(BaseEvent e) {
					if (e != null) {
						try {
							Pair<Long, Boolean> p = (Pair<Long, Boolean>) e.data;
							long threadId = (Long) p.first;
							boolean isLiked = (Boolean) p.second;
							if (threadId == mThreadInfo.getThreadId()) {
								mThreadInfo.forceReload();
								isButtonLiked = isLiked;
								tempLikeCount = mThreadInfo.getLikeCount();
								LoopHandler.getInstance().post(new Runnable() {

									public void run() {
										updateLikeButtonUI(isButtonLiked, tempLikeCount);
									}
								});
							}

						} catch (ClassCastException e1) {

						}catch(NullPointerException ne){
							
						}
					}
				}
			}).start();
			// Placeholder state until the like check above answers.
			isButtonLiked = false;
			updateLikeButtonUI(false, tempLikeCount);
		}
		
		updateLikeCommentCount();

		// The host must be attached before the action delegate is built, because the delegate
		// reads post ids from this view.
		m_host = new BTBarPostsListHost();
		m_host.attach(m_view, this);
		mActionDelegate = new BTBarActionDelegate(this, mThreadInfo.getBarId(), mThreadInfo.getThreadId());
		mActionDelegate.setDataSource(this);

		m_actionBar.setTitle(mThreadInfo.getTitle());

	}

	/**
	 * Ids of 0 or below are ignored. A weak reference keeps the pending request from holding the
	 * activity. A failed request shows the server's code, while a stored post status of 1 shows
	 * code 18, which does not finish the activity. Example: a failure with code 16 makes the box
	 * finish the activity.
	 */
	private void forceCheckPost(final long threadId, final long postId) {
		if (threadId <= 0 || postId <= 0) {
			return;
		}
		final WeakReference<Activity> activityRef = new WeakReference<Activity>(getActivity());
		new GetPostInfoRequest(threadId, postId, true, new EventHandler() {
			public void onEvent(BaseEvent e) {
				if (e == null || !(e instanceof NetworkEvent)) {
					return;
				}
				boolean shouldExit = false;
				int errorCode = 0;
				NetworkEvent event = (NetworkEvent) e;
				if (event.isSuccess()) {
					DBBarPostInfo info = DatabaseManager.getInstance().getBarPostDao().get(postId);
					if (info != null && info.getStatus() == 1) {
						shouldExit = true;
						errorCode = 18;
					}
				} else {
					errorCode = event.getErrorCode();
					shouldExit = true;
				}
				if (shouldExit && activityRef.get() != null) {
					BTBarDeletedWarningBox box = new BTBarDeletedWarningBox(activityRef.get(), errorCode,
							needFinishActivity(errorCode));
					box.show();
				}
			}
		}).start();
	}

	/**
	 * Same as forceCheckPost, but a stored thread status of 1 is reported as code 17, which makes
	 * needFinishActivity return true.
	 */
	private void forceCheckThread(final long threadId) {
		if (threadId <= 0) {
			return;
		}
		final WeakReference<Activity> activityRef = new WeakReference<Activity>(getActivity());
		new GetThreadInfoRequest(true, threadId, new EventHandler() {
			public void onEvent(BaseEvent e) {
				if (e != null) {
					boolean shouldExit = false;
					int errorCode = 0;
					NetworkEvent event = (NetworkEvent) e;
					if (event.isSuccess()) {
						DBBarThreadInfo info = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
						if (info != null && info.getStatus() == 1) {
							shouldExit = true;
							errorCode = 17;
						}
					} else {
						errorCode = event.getErrorCode();
						shouldExit = true;
					}
					if (shouldExit && activityRef.get() != null) {
						boolean shouldFinish = needFinishActivity(errorCode);
						BTBarDeletedWarningBox box = new BTBarDeletedWarningBox(activityRef.get(), errorCode,
								shouldFinish);
						box.show();
					}

				}
			}
		}).start();
	}

	/**
	 * Only codes 16 and 17 close the screen. For example, 18 returns false.
	 */
	final boolean needFinishActivity(int errorCode) {
		boolean shouldFinish = false;
		switch (errorCode) {
		case 16:
		case 17:
			shouldFinish = true;
			break;
		}
		return shouldFinish;
	}

	/**
	 * Removes the first entry with this id. An unknown id leaves the list unchanged.
	 */
	final void deletePost(long postId) {
		if (mPostInfoList != null) {
			for (int i = 0; i < mPostInfoList.size(); i++) {
				if (mPostInfoList.get(i).getPostId() == postId) {
					mPostInfoList.remove(i);
					break;
				}
			}
		}
	}


	/**
	 * Appends a fresh entry at the end, creating the list if it is null.
	 */
	final void addPost(long postId) {
		if (mPostInfoList == null) {
			mPostInfoList = new ArrayList<BTBarPostInfo>();
		}
		BTBarPostInfo post = new BTBarPostInfo(postId);
		mPostInfoList.add(post);
	}

	/**
	 * Swaps the entry for a new instance at the same index, so its data is read again while its
	 * place is kept.
	 */
	private void refreshPost(long postId) {
		if (mPostInfoList != null) {
			for (int i = 0; i < mPostInfoList.size(); i++) {
				if (mPostInfoList.get(i).getPostId() == postId) {
					mPostInfoList.remove(i);
					BTBarPostInfo post = new BTBarPostInfo(postId);
					mPostInfoList.add(i, post);
					break;
				}
			}
		}
	}

	/**
	 * Rebuilds only the first entry in place. An empty or null list is left alone.
	 */
	private void refreshThreadInfo() {
		if (mPostInfoList == null || mPostInfoList.size() == 0) {
			return;
		}
		long postId = mPostInfoList.get(0).getPostId();
		BTBarPostInfo info = new BTBarPostInfo(postId);
		mPostInfoList.remove(0);
		mPostInfoList.add(0, info);
	}

	/**
	 * reset rebuilds the item hosts from mPostInfoList in list order, skipping posts for which
	 * generateItemHost returns null. The host count can therefore be lower than the post count.
	 */
	class BTBarPostsHostSection extends ListSection<BTBarPostBaseItemHost>{
		
		
		public void reset(){
			super.reset();
			if(m_hostList != null){
				m_hostList.clear();
				for(int i = 0; i < mPostInfoList.size(); i++) {
					if(BTBarPostBaseItemHost.generateItemHost(mPostInfoList.get(i)) != null) {
						m_hostList.add(BTBarPostBaseItemHost.generateItemHost(mPostInfoList.get(i)));
					}
				}
			}
		}
	}
	
	/**
	 * Connects the section to a list adapter whose context is the host view's activity.
	 */
	class BTBarPostsListHost extends ListHost {
		class BTBarPostsListAdapter extends ListAdapter<BTBarPostBaseItemHost>{

			protected Section<BTBarPostBaseItemHost> _getSection() {
				return m_section;
			}

			protected Context _getContext() {
				return _getHostView().getActivity();
			}
			
		}
		
		public BTBarPostsListHost(){
			m_section = new BTBarPostsHostSection();
			m_adapter = new BTBarPostsListAdapter();
		}

		/**
		 * Returns 0 until a section exists.
		 */
		public int getCount() {
			return m_section != null ? m_section.getCount() : 0;
		}
	}

	protected int getHostCount() {
		return ((BTBarPostsListHost) m_host).getCount();
	}

	/**
	 * Example: a first page from 0 returns ids [a, b, c] and cursor 20, so three posts are
	 * appended, the status is NORMAL and the next load asks from 20. If a reply's cursor is -1,
	 * the status becomes END. A null event or a malformed payload goes to onError.
	 */
	protected void loadMore(final boolean reload) {
		if (m_host == null) {
			return;
		}
		mLoadingStatus = LoadingStatus.REQUESTING;
		if (!reload) mLoadMoreView.showLoading();
		// A reload always asks from 0, and a negative stored cursor is clamped to 0.
		int start = !reload ? mCursorStart : 0;
		if (start < 0) {
			start = 0;
		}

		new GetThreadPostListRequest(mThreadInfo.getThreadId(), start, new EventHandler() {
			public void onEvent(BaseEvent e) {
				if (e == null) {
					onError(reload);
				} else {
					try {
						Pair<List<Long>, Integer> p = (Pair<List<Long>, Integer>) e.data;
						List<Long> postIdList = (List<Long>) p.first;
						int nextCursor = (Integer) p.second;
						mCursorStart = nextCursor;
						// The list is cleared only once the reload reply arrives, so old rows stay
						// visible while the request runs.
						if (reload) {
							mPostInfoList.clear();
						}
						if (postIdList != null) {
							mLoadingStatus = LoadingStatus.NORMAL;
							for (int i = 0; i < postIdList.size(); i++) {
								BTBarPostInfo postInfo = new BTBarPostInfo(postIdList.get(i));
								mPostInfoList.add(postInfo);
							}
						} else {
							mLoadingStatus = LoadingStatus.END;
						}
						// Member info is refetched for all loaded authors after every page, so
						// names can appear on a later rebind.
						updateMemberInfo();
						if (nextCursor < 0) {
							mLoadingStatus = LoadingStatus.END;
						}
						onFinishLoading(mLoadingStatus);
					} catch (ClassCastException ce) {
						onError(reload);
					}catch(NullPointerException ne){
						onError(reload);
					}

				}
			}
		}).start();
	}

	protected String getErrorMsg(boolean reload) {
		return reload ? ResourceHelper.getString(R.string.bt_bar_load_posts_failure) : ResourceHelper.getString(R.string.bt_bar_load_more_posts_failure);
	}

	/**
	 * lastItem indexes mPostInfoList, and an index past its end does nothing. The footer text
	 * shows the post's own index and the thread's total floor count through a formatted HTML
	 * string.
	 */
	protected void onScrollItem(int lastItem) {
		if (mPostInfoList == null || mPostInfoList.size() <= lastItem) {
			return;
		}
		int curPostIndex = mPostInfoList.get(lastItem).getPostIndex();
		int total = mThreadInfo.getTotalFloorNum();
		mPostCountText.setText(Html.fromHtml(ResourceHelper.formatString(R.string.bt_bar_post_count_of_total, curPostIndex, total)));
	}

	/**
	 * Builds the footer and the comment editor together, because showKeyboard and hideKeyboard
	 * switch between the two.
	 */
	@Override
	protected View getBottomView(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.bt_bar_post_bottom_layout, parent, false);
		mFooterView = (RelativeLayout) view.findViewById(R.id.bar_post_footer);
		mLikeButton = (Button) mFooterView.findViewById(R.id.bar_post_liked);
		mCommentButton = (Button) mFooterView.findViewById(R.id.bar_post_comment);
		mCommentButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				checkNewPostDraft();
			}
		});
		mShareButton = (ImageButton) mFooterView.findViewById(R.id.bar_post_share);
		mShareButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		mPostCountText = (TextView) mFooterView.findViewById(R.id.bar_post_count);
		mPostCountText.setText("");

		mCommentLayout = (RelativeLayout) view.findViewById(R.id.bar_comment_edit);
		mCommentEditText = (BTEmojiEditText) view.findViewById(R.id.bar_comment_content);
		mCommentSendButton = (ImageButton) view.findViewById(R.id.bar_comment_btn_send);
		mCommentSendButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (BTBarManager.showBanDialog(mThreadInfo.getBarId(), getRootView())) {
					return;
				}
				// Text shorter than 2 characters opens an OK-only box instead of sending.
				if (mCommentEditText.getText().length() < 2) {
					ConfirmBox box = new ConfirmBox(v.getContext(), ResourceHelper.formatString(R.string.bt_bar_comment_too_short,
							2));
					box.setCancelButtonVisibility(View.GONE);
					box.showAtCenter(v);
				} else if (mCommentClick != null) {
					_displayOp("", false);
					CreateCommentRequest request = new CreateCommentRequest(mThreadInfo.getBarId(),
							mCommentClick.mThreadId, mCommentClick.mPostId, mCommentEditText.getText().toString(),
							mCommentClick.mReplyUserId, mCommentClick.mReplyCommentId);
					// The request id is saved and the watchdog started before the request runs, so
					// even a quick reply can be matched and can cancel it.
					mLoadingRequestId = request.getId();
					mCommentTimer.start();
					request.start();
				}
			}
		});

		return view;
	}

	/**
	 * With no saved draft, it goes straight to the composer. Otherwise it asks whether to start
	 * over or recover the draft.
	 */
	final void checkNewPostDraft() {
		if (DatabaseManager.getInstance().getBarDraftDao()
				.getNewPostDraft(mThreadInfo.getBarId(), mThreadInfo.getThreadId()) == null) {
			checkAndNavigateNewPost();
		} else {
			PopupMenu popUpMenu = new PopupMenu(getContext(), ResourceHelper.getString(R.string.bt_bar_actions));
			popUpMenu.setCallback(menuCallback);
			popUpMenu.addItem(R.string.bt_bar_create_new_post, OPTION_START_NEW_POST);
			popUpMenu.addItem(R.string.label_recovery_previous_draft, OPTION_RECEOVERY_NEW_POST_DRAFT);
			popUpMenu.build();
			popUpMenu.show(this);
		}
	}

	/**
	 * A banned user sees the ban dialog instead of opening the composer.
	 */
	final void checkAndNavigateNewPost() {
		if (BTBarManager.showBanDialog(mThreadInfo.getBarId(), getRootView())) {
			return;
		}
		BTBarComposeActivity.navigateToNewPost(getContext(), mThreadInfo.getBarId(), mThreadInfo.getThreadId());
	}

	/**
	 * Registers handlers with the hosting activity by event name. mOnUpdateAdmin serves three of
	 * these names.
	 */
	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		((BTBarBaseActivity) getActivity()).register("create_like", mCreateLikeReceived);
		((BTBarBaseActivity) getActivity()).register("delete_like_received", mDeleteLikeReceived);
		((BTBarBaseActivity) getActivity()).register("create_comment", mCreateCommentReceived);
		((BTBarBaseActivity) getActivity()).register("delete_comment_received", mDeleteCommentReceived);
		((BTBarBaseActivity) getActivity()).register("like_thread_clicked", mLikeThreadClicked);
		((BTBarBaseActivity) getActivity()).register("delete_post_received", mDeletePostReceived);
		((BTBarBaseActivity) getActivity()).register("delete_thread_received", mDeleteThreadReceived);
		((BTBarBaseActivity) getActivity()).register("update_thread_flag_received", mThreadFlagReceived);
		((BTBarBaseActivity) getActivity()).register("create_post_received", mCreatePostReceived);
		((BTBarBaseActivity) getActivity()).register("mark_editor_request", mMarkEditorRequest);
		((BTBarBaseActivity) getActivity()).register("mark_sticky_request", mMarkStickyRequest);
		((BTBarBaseActivity) getActivity()).register("update_admin_received", mOnUpdateAdmin);
		((BTBarBaseActivity) getActivity()).register("ban_received", mOnUpdateAdmin);
		((BTBarBaseActivity) getActivity()).register("kick_received", mOnUpdateAdmin);
		((BTBarBaseActivity) getActivity()).register("update_post_info_received", mUpdatePostInfoReceived);
	}

	/**
	 * The two EventBus handlers and the action delegate are active only while shown. The first
	 * show also starts a pull-to-refresh after 500 ms, which is skipped if the list view is gone
	 * by then.
	 */
	@Override
	public void onShowView() {
		super.onShowView();
		EventBus.getInstance().register("new_comment", mNewCommentClicked);
		EventBus.getInstance().register("new_post", mNewPostClicked);
		if (mActionDelegate != null) {
			mActionDelegate.register();
		}
		Intent intent = getActivity().getIntent();
		if (intent != null) {
			switch (mForceCheck) {
			case 1:
				forceCheckThread(mThreadInfo.getThreadId());
				break;
			case 2:
				long postId = intent.getLongExtra("post_id", 0L);
				if (postId > 0) {
					forceCheckPost(mThreadInfo.getThreadId(), postId);
				}
				break;
			}
			mForceCheck = 0;
		}
		if (mFirstTimeShowView) {
			LoopHandler.getInstance().postDelayed(new Runnable() {
				public void run() {
					if (mPullRefreshListView != null) {
						mPullRefreshListView.setRefreshing();
					}
				}
			}, 500);
			mFirstTimeShowView = false;
		}
	}

	/**
	 * Undoes the registrations made in onShowView.
	 */
	@Override
	public void onHideView() {
		super.onHideView();
		EventBus.getInstance().unregister("new_comment", mNewCommentClicked);
		EventBus.getInstance().unregister("new_post", mNewPostClicked);
		if (mActionDelegate != null) {
			mActionDelegate.unregister();
		}

	}

	/**
	 * While the editor is visible, a touch-down outside its screen rectangle is consumed and the
	 * keyboard is hidden. Example: an editor at (0, 1200) sized 1080 by 150 with a touch at y 800
	 * counts as outside.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (mCommentLayout.getVisibility() == View.VISIBLE && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			int[] location = new int[2];
			mCommentLayout.getLocationOnScreen(location);

			int x = location[0];
			int y = location[1];

			if (ev.getRawX() < x || ev.getRawX() > x + mCommentLayout.getWidth() || ev.getRawY() < y
					|| ev.getRawY() > y + mCommentLayout.getHeight()) {
				mCommentLayout.post(new Runnable() {
					public void run() {
						hideKeyboard();
						return;
					}
				});
				return true;
			}
		}

		return super.dispatchTouchEvent(ev);
	}

	/**
	 * The layout switches to the editor at once, and focus and the soft keyboard follow 50 ms
	 * later.
	 */
	final void showKeyboard() {
		LoopHandler.getInstance().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (mCommentEditText != null) {
					mCommentEditText.requestFocus();
					KeyboardUtils.showSoftInput(mCommentEditText);
				}
			}

		}, 50);
		onShowKeyboard();
	}

	public void hideKeyboard() {
		KeyboardUtils.hideSoftInput(mCommentEditText);
		onHideKeyboard();
	}

	/**
	 * Swaps the footer for the comment editor.
	 */
	protected void onShowKeyboard() {
		super.onShowKeyboard();
		mCommentLayout.setVisibility(View.VISIBLE);
		mFooterView.setVisibility(View.GONE);
	}

	/**
	 * Swaps the comment editor back for the footer.
	 */
	protected void onHideKeyboard() {
		super.onHideKeyboard();
		mCommentLayout.setVisibility(View.GONE);
		mFooterView.setVisibility(View.VISIBLE);
	}

	/**
	 * Attaches the click listener again on every call. A click fires like_thread_clicked, which
	 * this view's own handler receives.
	 */
	final void updateLikeButtonUI(boolean isLiked, int likeCount) {
		mLikeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				BaseEvent e = new BaseEvent();
				e.data = mThreadInfo.getThreadId();
				EventBus.getInstance().fire("like_thread_clicked", e);
			}
		});

		if (isLiked) {
			Drawable icon = ResourceHelper.getDrawable(R.drawable.tab_bar_like_icon_selected);
			mLikeButton.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
		} else {
			Drawable icon = ResourceHelper.getDrawable(R.drawable.tab_bar_like_icon);
			mLikeButton.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
		}
		mLikeButton.setText("" + likeCount);
	}

	/**
	 * Takes its text from the thread info, so it replaces any optimistic like count on the button.
	 */
	final void updateLikeCommentCount() {
		if (mThreadInfo != null) {
			mLikeButton.setText(mThreadInfo.getLikeCountString());
			mCommentButton.setText(mThreadInfo.getPostCount());
		}
	}

	public void showConfirmPopup(String message, ConfirmBoxListener listener) {
		ConfirmBox box = new ConfirmBox(getContext(), message);
		if (listener != null) box.setCallback(listener); 
		box.showAtCenter(this);
	}

	/**
	 * Collects the author id of every loaded post, duplicates included. The list rebinds after any
	 * reply, whatever its result.
	 */
	final void updateMemberInfo() {
		List<Integer> userIds = new ArrayList<Integer>();
		for (BTBarPostInfo postInfo : mPostInfoList) {
			userIds.add(postInfo.getAuthorId());
		}
		new GetMemberInfoRequest(mThreadInfo.getBarId(), userIds, new EventHandler() {

			@Override
			public void onEvent(BaseEvent e) {
				LoopHandler.getInstance().post(new Runnable() {

					@Override
					public void run() {
						if (m_host != null) {
							m_host.bindData();
						}
					}
				});
			}

		}).start();
	}

	/**
	 * Shows an OK-only box with the given message.
	 */
	final void showErrorPopup(String errorMessage) {
		ConfirmBox box = new ConfirmBox(getContext(), errorMessage);
		box.setCancelButtonVisibility(View.GONE);
		box.showAtCenter(this);
	}

	/**
	 * Sends the flag update only after the user confirms, then starts the flag watchdog and shows
	 * the overlay.
	 */
	private void showUpdateFlagPopUp(final long threadId, final int flag, String message) {
		showConfirmPopup(message, new ConfirmBoxListener() {

			@Override
			public void onBBPopupConfirmBoxButtonClicked(boolean isCancel) {
				if (!isCancel) {
					new UpdateThreadFlagRequest(mThreadInfo.getBarId(), threadId, flag).start();
					mUpdateFlagTimer.start();
					LoopHandler.getInstance().post(new Runnable() {
						public void run() {
							_displayOp("", false);
						}
					});
				}
			}

		});
	}

	/**
	 * Ids are returned in list order, and a null list gives an empty array.
	 */
	@Override
	public long[] getPostIdList() {
		long[] ids;
		if (mPostInfoList == null) {
			ids = new long[0];
		} else {
			ids = new long[mPostInfoList.size()];

			for (int i = 0; i < mPostInfoList.size(); i++) {
				ids[i] = mPostInfoList.get(i).getPostId();
			}
		}
		return ids;
	}

	/**
	 * Releases the action delegate and clears the field, so the later null checks skip it.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mActionDelegate != null) {
			mActionDelegate.onDestory();
			mActionDelegate = null;
		}
	}
}
