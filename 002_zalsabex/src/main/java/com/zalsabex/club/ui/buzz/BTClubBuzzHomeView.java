/*
 * Shows one club's post feed as a list with a parallax cover header and a load-more footer, and
 * closes its activity at once when the current user is not a member. onViewInit builds the cover,
 * list, list host and action delegate, then shows the spinner, checks member profiles and requests
 * the first page of twenty posts. In the shown code the list is rebound only from event-bus
 * handlers; the LIST_UPDATED handler is also the one that cancels mSubmitTimer and stops the
 * spinner. Bus handlers live between onInstallBBNotification and onFreeBBNotification, while the
 * action delegate and list-host notifications follow onShowView and onHideView. Results for two
 * activity request codes are turned into launches of ClubBuzzPostActivity.
 */
package com.zalsabex.club.ui.buzz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.zalsabex.buzz.ui.BBBuzzLoadMoreView;
import com.zalsabex.buzz.ui.BuzzLoadMoreListener;
import com.zalsabex.buzz.ui.BuzzRefreshListener;
import com.zalsabex.buzz.ui.ParallaxListView;
import com.zalsabex.buzz.ui.post.BTBuzzCommentView;
import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.manager.BTClubBuzzManager;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.buzz.BuzzGetListRequest;
import com.zalsabex.club.network.club.ClubSetNonAuditExtraInfoRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.ui.buzz.helper.BTClubBuzzPopupCallback;
import com.zalsabex.club.util.SubmitTimer;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.image.ImagePopup;
import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.ClubMemberManager;
import com.veltenex.manager.CoverUploader;
import com.veltenex.manager.alert.AlertManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.LocationCallback;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.BBLoadingIndicator;
import com.veltenex.ui.control.LoadingIndicator;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.ResourceHelper;

import java.util.List;

public class BTClubBuzzHomeView extends BBBaseCloseActionView
		implements BuzzRefreshListener, BuzzLoadMoreListener, LoadingIndicator {

	/**
	 * List header built in onViewInit; it also contains the loading indicator used by showLoading
	 * and hideLoading.
	 */
	BTClubBuzzCoverView mCoverView;
	/**
	 * Looked up inside mCoverView, so showLoading and hideLoading throw a NullPointerException if
	 * called before onViewInit has run.
	 */
	private BBLoadingIndicator mLoadingView;
	/**
	 * Replaced with a new instance on every CLUB_INFO_UPDATE event, so code should read this field
	 * each time rather than keep its own reference.
	 */
	BTClubInfo mClubInfo;
	BBBuzzLoadMoreView mLoadMoreView;
	/**
	 * Attached to mListView in onViewInit; the event handlers call bindData on it to redraw the
	 * list, and onLoadMore reads its last post id as the paging cursor.
	 */
	BTClubBuzzHost mListHost;

	/**
	 * Shared by both popup menus; the integer id given to each addItem call is what it receives
	 * when an item is clicked.
	 */
	OnMenuItemClickListener mMenuCallback;

	BTClubBuzzActionDelegate mActionDelegate;

	/**
	 * Hidden whenever a popup menu opens or the keyboard goes away.
	 */
	BTBuzzCommentView mCommentBox;

	private ParallaxListView mListView;

	/**
	 * Only the club id is captured here; all view setup waits for onViewInit.
	 */
	public BTClubBuzzHomeView(Context context, int clubId) {
		super(context);
		mClubInfo = new BTClubInfo(clubId);
		mMenuCallback = new BTClubBuzzPopupCallback(context, clubId);
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_club_buzz_layout;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		// Checked before any view setup, so a non-member never builds the list or sends a request.
		if (!mClubInfo.isMemberMe()) {
			finishActivity();
			return;
		}

		prepareActionBar();

		mCoverView = new BTClubBuzzCoverView(getContext());
		mCoverView.registerCallback();
		mLoadingView = (BBLoadingIndicator) mCoverView.findViewById(R.id.loading_indicator);
		mLoadingView.hideProgress();
		mCoverView.setTitle(mClubInfo.getName());
		mCoverView.setCoverImage(mClubInfo.getBuzzCoverId());
		mCoverView.setMemberCount(mClubInfo.getMemberCountInfo());
		mCoverView.setEditable(mClubInfo.isOwnerMe());
		mCoverView.setCallback(this);

		mLoadMoreView = new BBBuzzLoadMoreView(this.getContext());
		mLoadMoreView.hide();

		mListView = (ParallaxListView) this.findViewById(R.id.buzz_list);
		mListView.setHeaderSize(com.veltenex.log.Dimens.HEADER_UNIT * 20);
		mListView.setHeader(mCoverView);
		mListView.setFooter(mLoadMoreView);
		mListView.prepare();
		mListView.setRefreshListener(this);
		mListView.setLoadMoreListener(this);

		mListHost = new BTClubBuzzHost(mClubInfo.getClubId());
		mListHost.attach(mListView, this);
		mCommentBox = (BTBuzzCommentView) findViewById(R.id.dl_comment_edit);

		// The delegate gets showLoading as a method reference so it can start this view's spinner
		// itself.
		mActionDelegate = new BTClubBuzzActionDelegate(mListView, mCommentBox, this::showLoading);

		// Order matters here: showLoading runs before loadData, so the spinner is already visible
		// when the request goes out and stays up until LIST_UPDATED arrives or the timer fires.
		registerCallBack();
		showLoading();
		refreshMemberInfo();
		loadData();
	}

	/**
	 * Walks the club's member ids and asks the member manager to fetch each user whose cached info
	 * fails isValidVersion; the completion runnable does nothing, and an empty id list sends no
	 * fetches.
	 */
	public void refreshMemberInfo() {
		List<Integer> ids = mClubInfo.getMemberIds();

		for (int i = 0; i < ids.size(); ++i) {
			BBUserInfo user = ClubMemberManager.getInstance().getUserInfo(ids.get(i));
			if (!user.isValidVersion()) {
				ClubMemberManager.getInstance().fetchUserInfo(user.getUserId(), new Runnable() {
					@Override
					public void run() {
					}
				});
			}
		}

	}

	/**
	 * Each callback needs RESULT_OK, a non-null Intent, the extra present and a non-empty value
	 * before it opens the composer with the club id and that extra passed through; if any check
	 * fails, the result is dropped without a message.
	 */
	private void registerCallBack() {
		registerActivityForResultCallback(1202, new LocationCallback() {
			@Override
			public void run(int resultCode, Object data) {
				if (resultCode == Activity.RESULT_OK) {
					Intent intent = (Intent) data;
					if (intent != null && intent.hasExtra("doodle_file_id")) {
						String doodleFileId = intent.getStringExtra("doodle_file_id");
						if (!TextUtils.isEmpty(doodleFileId)) {
							Intent i = new Intent(BTClubBuzzHomeView.this.getActivity(), ClubBuzzPostActivity.class);
							i.putExtra("BUNDLE_KEY_TYPE", 4);
							i.putExtra("CLUB_ID", mClubInfo.getClubId());
							i.putExtra("doodle_file_id", doodleFileId);
							BTClubBuzzHomeView.this.getActivity().startActivity(i);
						}
					}
				}
			}
		});

		registerActivityForResultCallback(1111, new LocationCallback() {
			@Override
			public void run(int resultCode, Object data) {
				if (resultCode == Activity.RESULT_OK) {
					Intent intent = (Intent) data;
					if (intent != null && intent.hasExtra("flash_path")) {
						String flashPath = intent.getStringExtra("flash_path");
						if (!TextUtils.isEmpty(flashPath)) {
							Intent i = new Intent(BTClubBuzzHomeView.this.getActivity(), ClubBuzzPostActivity.class);
							i.putExtra("BUNDLE_KEY_TYPE", 5);
							i.putExtra("CLUB_ID", mClubInfo.getClubId());
							i.putExtra("flash_path", flashPath);
							BTClubBuzzHomeView.this.getActivity().startActivity(i);
						}
					}
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();

		// Each register call here has a matching unregister in onFreeBBNotification; a new handler
		// must be added to both, or it stays registered after this view is freed.
		EventBus.getInstance().register("POST_DELETE", mOnDeleted);
		EventBus.getInstance().register("POST_SUCCESS", mOnPostSuccess);
		EventBus.getInstance().register("LIST_UPDATED", mOnLoadSuccess);
		EventBus.getInstance().register("NOTIFICATION_CHANGE", mOnNotification);
		EventBus.getInstance().register("LOSE_MEMBERSHIP", mOnClose);
		EventBus.getInstance().register("CLUB_CHANGE_ADMIN", mSetAdmin);
		EventBus.getInstance().register("CLUB_INFO_UPDATE", mInfoUpdate);
	}

	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();

		EventBus.getInstance().unregister("POST_DELETE", mOnDeleted);
		EventBus.getInstance().unregister("POST_SUCCESS", mOnPostSuccess);
		EventBus.getInstance().unregister("LIST_UPDATED", mOnLoadSuccess);
		EventBus.getInstance().unregister("NOTIFICATION_CHANGE", mOnNotification);
		EventBus.getInstance().unregister("LOSE_MEMBERSHIP", mOnClose);
		EventBus.getInstance().unregister("CLUB_CHANGE_ADMIN", mSetAdmin);
		EventBus.getInstance().unregister("CLUB_INFO_UPDATE", mInfoUpdate);

	}

	private void prepareActionBar() {
		m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_buzz));
		m_actionBar.setTitleBackground(R.drawable.spinner_title_bg);
		// Tapping the title hides the comment box, then opens a one-item menu anchored on the
		// tapped view.
		m_actionBar.setTitleClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mCommentBox.setVisibility(View.GONE);
				PopupMenu m = new PopupMenu(getContext());
				m.setItemClickListener(mMenuCallback);
				m.addItem(R.string.label_my_message, -999, 5);
				m.setType(1);
				m.show(v);
			}
		});

		// Action-bar button that hides the comment box and opens a compose menu with four items;
		// the click is handled by mMenuCallback, which receives the item id.
		BadgeItem createPostAction = new BadgeItem() {
			@Override
			public int getDrawable() {
				return com.zalsabex.club.R.drawable.new_post_icon;
			}

			@Override
			public void doAction(View v) {
				mCommentBox.setVisibility(View.GONE);
				PopupMenu m = new PopupMenu(BTClubBuzzHomeView.this.getContext());
				m.setItemClickListener(mMenuCallback);
				m.addItem(R.string.bt_compose_text, com.zalsabex.club.R.drawable.compose_thoughts_icon_l,
						1);
				m.addItem(R.string.bt_compose_image, com.zalsabex.club.R.drawable.compose_photo_icon_l,
						2);
				m.addItem(R.string.bt_compose_doodle, com.zalsabex.club.R.drawable.compose_doodle_icon_l,
						6);
				m.addItem(R.string.bt_link, com.zalsabex.club.R.drawable.compose_link_icon_l,
						9);
				m.setType(2);
				m.show(v);
			}
		};
		m_actionBar.addAction(createPostAction);

		((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	public void onShowView() {
		// Registration happens only while the view is shown, and onHideView undoes both steps; the
		// null check covers a host that onViewInit never created for a non-member.
		mActionDelegate.register();
		mCoverView.onShowView();
		if (mListHost != null) {
			mListHost.installNotifications();
		}
	}

	@Override
	public void onHideView() {
		mActionDelegate.unregister();
		if (mListHost != null) {
			mListHost.removeNotifications();
		}
	}

	@Override
	public void showLoading() {
		mLoadingView.startProgress();
	}

	@Override
	public void hideLoading() {
		mLoadingView.hideProgress();
	}

	// Load Data
	public void loadData() {
		int clubId = mClubInfo.getClubId();
		mSubmitTimer.start();
		BuzzGetListRequest req = new BuzzGetListRequest(clubId, 20);
		RequestManager.getInstance().startRequest(req);
		BTClubBuzzManager.getInstance().clearCache(clubId);
		LocalClubStorage.getInstance().clearNewCount(clubId);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// a large height change is taken as the soft keyboard showing or hiding
		if (Math.abs(h - oldh) > 100 && oldh > 0) {
			if (h < oldh) {
				notifyKeyboardShown();
			} else if (h > oldh) {
				notifyKeyboardHidden();
			}
		}
	}

	protected void notifyKeyboardShown() {
		// Posted to the view's queue so the delegate runs after the current size change has been
		// handled, not in the middle of it.
		this.post(new Runnable() {
			@Override
			public void run() {
				mActionDelegate.onKeyboardShow();
			}
		});
	}

	protected void notifyKeyboardHidden() {
		this.post(new Runnable() {
			@Override
			public void run() {
				mCommentBox.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Started by loadData and cancelled by the LIST_UPDATED handler; its runnable only hides the
	 * spinner, so a load that never reports back does not leave the spinner running.
	 */
	SubmitTimer mSubmitTimer = new SubmitTimer(10000, new Runnable() {

		@Override
		public void run() {
			hideLoading();
		}
	});

	@Override
	public void onLoadMore() {
		mLoadMoreView.showLoading();
		long last = mListHost.getLastBuzzId();
		if (last == 0) {
			mLoadMoreView.showNoMore();
		} else {
			mListHost.incrementPage();
			BuzzGetListRequest req = new BuzzGetListRequest(mClubInfo.getClubId(), last, 20);
			RequestManager.getInstance().startRequest(req);
		}
	}

	/**
	 * Reacts to every CLUB_INFO_UPDATE without checking the event's club, rebuilds the club info
	 * from the stored id and repaints every cover field that onViewInit set.
	 */
	private EventHandler mInfoUpdate = new EventHandler() {
		@Override
		public void onEvent(BaseEvent e) {
			mClubInfo = new BTClubInfo(mClubInfo.getClubId());
			mCoverView.setTitle(mClubInfo.getName());
			mCoverView.setCoverImage(mClubInfo.getBuzzCoverId());
			mCoverView.setMemberCount(mClubInfo.getMemberCountInfo());
			mCoverView.setEditable(mClubInfo.isOwnerMe());
			mCoverView.setCallback(BTClubBuzzHomeView.this);
		}
	};

	private EventHandler mOnClose = new EventHandler() {
		@Override
		public void onEvent(BaseEvent e) {
			finishActivity();
		}
	};

	private EventHandler mSetAdmin = new EventHandler() {
		@Override
		public void onEvent(BaseEvent e) {
			// The payload is cast to Integer, so any non-null data of another type throws a
			// ClassCastException; a match marks every row dirty before rebinding.
			if (e.data != null && (Integer) e.data == mClubInfo.getClubId()) {
				mListHost.markAllDirty();
				mListHost.bindData();
			}
		}
	};
	private EventHandler mOnDeleted = new EventHandler() {
		@Override
		public void onEvent(BaseEvent e) {
			// Expects a DBClubBuzzPost payload and rebinds only when the deleted post belongs to
			// this club.
			if (e.data != null && ((DBClubBuzzPost) e.data).getClubId() == mClubInfo.getClubId()) {
				mListHost.bindData();
			}
		}
	};

	private EventHandler mOnPostSuccess = new EventHandler() {
		@Override
		public void onEvent(BaseEvent e) {
			// The instanceof test makes other payload types a no-op instead of a cast failure.
			if (e.data instanceof DBClubBuzzPost) {
				if (mClubInfo.getClubId() == ((DBClubBuzzPost) e.data).getClubId()) {
					mListHost.bindData();
				}
			}
		}
	};

	private EventHandler mOnNotification = new EventHandler() {
		@Override
		public void onEvent(BaseEvent e) {
			// equals autoboxes the club id, so the comparison is by value.
			if (e.data instanceof Integer && e.data.equals(mClubInfo.getClubId())) {
				mListHost.bindData();
			}
		}
	};

	private EventHandler mOnLoadSuccess = new EventHandler() {
		@Override
		public void onEvent(BaseEvent e) {
			if (e.data instanceof Integer && e.data.equals(mClubInfo.getClubId())) {
				// Work runs 1000 ms later through LoopHandler. Cancelling the timer first stops it
				// from hiding the spinner again after this point.
				LoopHandler.getInstance().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (mListHost != null) {
							mSubmitTimer.cancel();
							hideLoading();
							mLoadMoreView.hide();
							mListHost.bindData();
						}
					}
				}, 1000);
			}
		}
	};

	@Override
	public void onCoverEditComplete(final long coverId) {
		// A cover id of 0 is treated as a failed edit and nothing is uploaded.
		if (coverId == 0) {
			AlertManager.getInstance().showMessage(R.string.hud_error_change_cover);
		} else {
			_displayOp(ResourceHelper.getString(R.string.hud_cover_uploading_progess), true);
			CoverUploader.getInstance()
					.uploadCover(coverId, new Runnable() {
						@Override
						public void run() {
							// The success path is reposted through LoopHandler before touching the
							// HUD; only then is the new cover id sent to the server with
							// ClubSetNonAuditExtraInfoRequest.
							LoopHandler.getInstance().post(new Runnable() {

								@Override
								public void run() {
									_hideOp();
									if (mCoverView != null) {
										AlertManager.getInstance().showMessage(R.string.hud_success_change_cover);
										new ClubSetNonAuditExtraInfoRequest(mClubInfo, coverId).start();
									}
								}
							});
						}
					}, new Runnable() {

						// On failure the progress HUD is hidden directly, without going through
						// LoopHandler.
						@Override
						public void run() {
							_hideOp();
							AlertManager.getInstance().showMessage(R.string.hud_error_change_cover);
						}
					});
		}
	}

	@Override
	public void onShowFullCover(long coverId) {
		// Opens a full-size image popup of the given cover, placed at offset 0,0 of this view.
		ImagePopup v = new ImagePopup(getContext());
		v.loadCover(coverId);
		v.showAt(this, 0, 0);
	}

}
