package com.zalsabex.club.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.manager.BBClubReportHelper;
import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.network.club.ClubDeleteRequest;
import com.zalsabex.club.network.club.ModeUpdateRequest;
import com.zalsabex.club.network.club.RolesUpdateRequest;
import com.zalsabex.club.network.member.MemberQuitRequest;
import com.zalsabex.club.network.member.MemberUpdateOptRequest;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.ui.profile.member.BTClubMemberListActivity;
import com.zalsabex.club.util.SubmitTimer;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.app.AppConfig;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.model.PasswordModel;
import com.veltenex.chat.ChatStore;
import com.veltenex.data.RequestId;
import com.veltenex.log.BytesFormatter;
import com.veltenex.log.Logger;
import com.veltenex.log.ViewUtils;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.DisplayNameUtil;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.manager.StickerFileStore;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.net.AuthRequests;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.CommandResult;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.ResultCallback;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.InputCallback;
import com.veltenex.ui.control.InputDialog;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupCallback;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.SpinnerItemSelectedListener;
import com.zalsabex.ui.view.image.gallery.BBImageGalleryActivity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class BTClubSettingView extends BBBaseCloseActionView {
	/**
	 * The club id passed at construction; it is used to reload the club and to build the chat
	 * session key "club.<id>".
	 */
	int clubId;
	BTClubInfo mClubInfo;
	/**
	 * Only the most recent request id is kept. If a second request starts before the first
	 * answers, a result for the first no longer clears the overlay or the timer.
	 */
	PasswordModel mLastPendingRequest;
	/**
	 * Makes sure mOnReportAck is registered only once across repeated reports; mOnReportAck resets
	 * it when the acknowledgement arrives.
	 */
	boolean isReportCallbkSet = false;
	BBSpinnerControl notificationSpinner;
	private ArrayList<Integer> members;
	
	/**
	 * The latest "on" and "silent" option requests from the spinner. mOnSettingsSaved compares
	 * result ids with mSilentRequest to decide whether to update the local member row and show a
	 * toast.
	 */
	MemberUpdateOptRequest mOnRequest,mSilentRequest;
	/**
	 * These positions must match the order of notificationOption (on, silent, off), because the
	 * spinner items are added in that order.
	 */
	private static final int NOTIFICATION_ON_POSITION = 0;
	private static final int NOTIFICATION_SILENT_POSITION = 1;
	private static final int NOTIFICATION_OFF_POSITION = 2;
	/**
	 * The request code used both to register the result callback and to start the image picker, so
	 * the picked image is routed back to saveBackgroundImage.
	 */
	private static final int REQUEST_PICK_BACKGROUND = 0x6202;
	
	private MainThreadListener mOnClubDeleted = new MainThreadListener() {
		
		@Override
		public void onEvent(BusEvent event) {
			// The progress overlay and timer are cleared only for our own pending request. The
			// club is then reloaded, and updateUI closes the screen if this club is deleted.
			if (((CommandResult) event).mRequestId != null && new PasswordModel(((CommandResult) event).mRequestId.getId()).equals(mLastPendingRequest)) {
				mNetworkTimer.cancel();
				_hideOp();
			}
			
			// Reloads from the clubId field rather than from mClubInfo.
			mClubInfo = new BTClubInfo(clubId);
			updateUI();
			
		}
	};
	
	private MainThreadListener mOnMemberOut = new MainThreadListener() {
		
		@Override
		public void onEvent(BusEvent event) {
			// A null event is ignored, so the club is not reloaded.
			if (event == null)
				return;
			
			// reload the club; updateUI closes the view if I am no longer a member
			mClubInfo = new BTClubInfo(mClubInfo.getClubId());
			updateUI();
		}
	};
	
	/**
	 * Shared by CLUB_SETTINGS_SAVED, CLUB_INFO_UPDATE and MEMBER_OPT_UPDATE.
	 */
	private MainThreadListener mOnSettingsSaved = new MainThreadListener() {

		@Override
		public void onEvent(BusEvent event) {
			
			if (((CommandResult) event).mRequestId != null && new PasswordModel(((CommandResult) event).mRequestId.getId()).equals(mLastPendingRequest)) {
				mNetworkTimer.cancel();
				_hideOp();
			}
			// The club is reloaded before the notification flags are read, so the toast below
			// reflects the saved state and not the state shown before.
			mClubInfo = new BTClubInfo(mClubInfo.getClubId());
			
			// This runs only for the result of the latest silent request. It marks my member row
			// as silent in the database, then picks a toast from the reloaded state. Silent wins
			// over off, and off wins over on: for example, silent true with notification off still
			// shows the silent toast.
			if (((CommandResult) event).mRequestId != null && mSilentRequest != null && new PasswordModel(((CommandResult) event).mRequestId.getId()).equals(mSilentRequest.getId())) {
				
				ClubMemberDao memberDao = DatabaseManager.getInstance().getClubMemberDao();
				int myUserId = ApiManager.getInstance().getUserAPI().getMyUserId();		
				DBClubMember member = memberDao.get(mClubInfo.getClubId(),myUserId);
				if(mSilentRequest !=null){
					member.setSilence();
					memberDao.save(member);
				}
				boolean notificationOn = mClubInfo.isMyNotificationOn();
				boolean isSilent = mClubInfo.isSilentMode();
				if(isSilent){
					ToastManager.showToastRes(R.string.hud_notification_club_silent);
				}else if(!notificationOn){
					ToastManager.showToastRes(R.string.hud_notification_club_off);
				}else{
					ToastManager.showToastRes(R.string.hud_notification_club_on);
				}	
			}
	
			updateUI();
		}
		
	};
	/**
	 * The box is shown checked when the club mode is not visible. The check state only chooses
	 * between ModeUpdateRequest(1) when checked and ModeUpdateRequest(0) when unchecked.
	 */
	private CompoundButton.OnCheckedChangeListener mInvisibleModeChanged = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				ModeUpdateRequest mout = new ModeUpdateRequest( 1);
				startRequest(mout.getId(), mout);
			} else {

				ModeUpdateRequest minv = new ModeUpdateRequest(0);
				startRequest(minv.getId(), minv);

			}
			
		}
	};
	
	/**
	 * Only the fourth argument follows the box: 1 when checked, 0 when unchecked. The other
	 * arguments stay fixed. The box is shown checked when appliedRecruiting() is true.
	 */
	private CompoundButton.OnCheckedChangeListener mRecruitModeChanged = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				RolesUpdateRequest insettings = new RolesUpdateRequest(0, 0, 0, 1, -1);
				startRequest(insettings.getId(), insettings);
			} else {

				RolesUpdateRequest offsettings = new RolesUpdateRequest(0, 0, 0, 0, -1);
				startRequest(offsettings.getId(), offsettings);

			}
			
		}
	};
	
	/**
	 * These values are passed unchanged as the report type to AuthRequests.reportClub in onPopupMenuItemClicked.
	 * MENU_CANCEL matches no case there and returns without reporting.
	 */
	private static final int MENU_PORN = 30;
	private static final int MENU_SCAM = 31;
	private static final int MENU_ILLEGAL = 32;
	private static final int MENU_OTHERS = 33;
	/**
	 * This value has no case in onPopupMenuItemClicked, so choosing Cancel falls to the default
	 * branch and sends nothing.
	 */
	private static final int MENU_CANCEL = 4;
	
	/**
	 * Only the id is stored here; the club itself is loaded in onShowView.
	 */
	public BTClubSettingView(Context context, int clubId) {
		super(context);
		this.clubId = clubId;
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_club_setting_view;
	}
	
	@Override
	public void onViewInit() {
		super.onViewInit();
		setCaption(ResourceUtil.getString(R.string.bt_club_settings));
		setBackgroundColor(ResourceUtil.getColor(R.color.club_background_color));
		notificationSpinner = (BBSpinnerControl)findViewById(R.id.notification_mode_switch);
		// Items are added in notificationOption order, so each spinner index equals the matching
		// NOTIFICATION_*_POSITION constant.
		for(String op:notificationOption){
			notificationSpinner.addItem(op);
		}
	}
	
	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		// Member changes go to mOnMemberOut, settings and option changes go to mOnSettingsSaved,
		// and deletion goes to mOnClubDeleted. Each pair must be mirrored in onFreeBBNotification.
		register("MEMBER_QUIT", mOnMemberOut, BusType.NETWORK_BUS);
		register("CLUB_MEMBER_UPDATE", mOnMemberOut, BusType.NETWORK_BUS);
		register("CLUB_SETTINGS_SAVED", mOnSettingsSaved, BusType.NETWORK_BUS);
		register("CLUB_INFO_UPDATE", mOnSettingsSaved, BusType.NETWORK_BUS);
		register("MEMBER_OPT_UPDATE", mOnSettingsSaved, BusType.NETWORK_BUS);
		register("CLUB_DELETED", mOnClubDeleted, BusType.NETWORK_BUS);
	}
	
	@Override
	public void onFreeBBNotification() {
		// Removes exactly the pairs added in onInstallBBNotification. mOnReportAck is registered
		// on demand and removes itself when its acknowledgement arrives.
		super.onFreeBBNotification();
		unregister("MEMBER_QUIT", mOnMemberOut, BusType.NETWORK_BUS);
		unregister("CLUB_MEMBER_UPDATE", mOnMemberOut, BusType.NETWORK_BUS);
		unregister("CLUB_SETTINGS_SAVED", mOnSettingsSaved, BusType.NETWORK_BUS);
		unregister("CLUB_INFO_UPDATE", mOnSettingsSaved, BusType.NETWORK_BUS);
		unregister("MEMBER_OPT_UPDATE", mOnSettingsSaved, BusType.NETWORK_BUS);
		unregister("CLUB_DELETED", mOnClubDeleted, BusType.NETWORK_BUS);
	}
	
	final void updateUI() {
		// finish if club & me is not in member list any more
		if (!mClubInfo.isMemberMe() || mClubInfo.isDeleted()) {
			Logger.info("isMember=" + mClubInfo.isMemberMe() + ", isDeleted=" + mClubInfo.isDeleted());
			finishActivity();
			return;
		}
		boolean isMemberMe = mClubInfo.isMemberMe();
		boolean isOwnerMe = mClubInfo.isOwnerMe();
		if(isMemberMe && !mClubInfo.isDeleted()){
			
			// The invisible-mode and recruit-mode switches are shown and wired only for the owner,
			// and are hidden for everyone else.
			if(isOwnerMe){
				
				ViewUtils.setVisibilityById(this,R.id.invisible_mode_setting,View.VISIBLE);
				ViewUtils.setCheckBoxListener(this,R.id.invisible_mode_setting,R.id.invisible_mode_switch,!mClubInfo.isModeVisible(),mInvisibleModeChanged);
				ViewUtils.setVisibilityById(this,R.id.recruit_mode_setting,View.VISIBLE);
				ViewUtils.setCheckBoxListener(this,R.id.recruit_mode_setting,R.id.recruit_mode_switch,mClubInfo.appliedRecruiting(),mRecruitModeChanged);
				
			}else{
				ViewUtils.setVisibilityById(this,R.id.invisible_mode_setting,View.GONE);
				ViewUtils.setVisibilityById(this,R.id.recruit_mode_setting,View.GONE);
				
			}
			

			boolean isNotificationOn = mClubInfo.isMyNotificationOn();
			boolean isSilentMode = mClubInfo.isSilentMode();
			// Notification off maps to position 2 whatever the silent flag says. Otherwise silent
			// maps to 1 and plain on maps to 0. For example, on with silent gives 1.
			int currentSel = !isNotificationOn? NOTIFICATION_OFF_POSITION:isSilentMode?NOTIFICATION_SILENT_POSITION:NOTIFICATION_ON_POSITION;
			notificationSpinner.setSelection(currentSel);
			notificationSpinner.refreshDropdown();
			// A new listener is installed on every updateUI, replacing the previous one.
			notificationSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(){
				@Override
				public void onItemSelected(int idx) {
					ClubMemberDao memberDao = DatabaseManager.getInstance().getClubMemberDao();
					int myUserId = ApiManager.getInstance().getUserAPI().getMyUserId();		
					// The current option bits are read from my stored member row, so bits other
					// than 1 and 2 carry over into the new value.
					int opt = memberDao.get(mClubInfo.getClubId(), myUserId).getOpt();
					// bit 1: notification enabled, bit 2: silent
					switch(idx){
					case NOTIFICATION_SILENT_POSITION:
						// Worked example with opt=4. Silent sends 4|1|2=7, on sends (4|1)&~2=5,
						// and off sends 4&~1=4, which leaves bit 2 as it was.
						mSilentRequest = new MemberUpdateOptRequest(mClubInfo.getClubId(),opt|1|2);
						RequestManager.getInstance().putRequest(mSilentRequest);
						startRequest(mSilentRequest.getId(), mSilentRequest);
						break;
					case NOTIFICATION_ON_POSITION:
						mOnRequest = new MemberUpdateOptRequest(mClubInfo.getClubId(),(opt|1)&~2);
						RequestManager.getInstance().putRequest(mOnRequest);
						startRequest(mOnRequest.getId(), mOnRequest);
						break;
					case NOTIFICATION_OFF_POSITION:
						MemberUpdateOptRequest mof = new MemberUpdateOptRequest(mClubInfo.getClubId(),opt&~1);
						RequestManager.getInstance().putRequest(mof);
						startRequest(mof.getId(), mof);
						break;
					}
					// Keeps the user's choice on screen until a result arrives; updateUI later
					// resets the selection from the stored state.
					notificationSpinner.setSelection(idx);
				}
			});
			
			ViewUtils.setClickListenerById(this, R.id.bg_image, new OnClickListener() {
				public void onClick(View v) {
					Activity activity = getActivity();
					if (activity != null) {
						// let the user pick a new background image for the club; the picked
						// image comes back as the result and is kept as the club's background
						registerActivityForResultCallback(REQUEST_PICK_BACKGROUND, new ResultCallback() {
							public void run(int resultCode, Object data) {
								if (resultCode == Activity.RESULT_OK && data instanceof Intent && ((Intent) data).getData() != null)
									saveBackgroundImage(((Intent) data).getData());
							}
						});
						Intent intent = new Intent(Intent.ACTION_PICK);
						intent.setType("image/*");
						intent.putExtra("club_id", clubId);
						// The picker is started only when an Activity is available; without one,
						// the click does nothing.
						activity.startActivityForResult(intent, REQUEST_PICK_BACKGROUND);
					}
				}
			});
			
			// The same sequence as in updateUI: the stay-on-top box shows mClubInfo.isStayOnTop(),
			// and title_status shows on or off from isTitleShown().
			ViewUtils.setCheckBoxListener(this, R.id.top_option, R.id.top_mode_switch, mClubInfo.isStayOnTop(), mOnAlwaysOnTopModeChanged);			
			ViewUtils.setClickListenerById(this, R.id.setting_export_history, mOnExportHistory);
			ViewUtils.setClickListenerById(this, R.id.setting_clean_history , mOnClearHistory);
			ViewUtils.setClickListenerById(this, R.id.title_option, mOnTitleClick);
			ViewUtils.setTextResById(this, R.id.title_status, mClubInfo.isTitleShown() ? R.string.option_on : R.string.option_off);

			
			// This key has the same form as the one used by clearChatHistoryCallback, so the
			// gallery and the history cleanup address the same session.
			final String sessionKey = "club." + clubId;
			ViewUtils.setClickListenerById(this, R.id.bt_image_gallery, new OnClickListener() {
				public void onClick(View v) {
					BBImageGalleryActivity.start(getContext(), sessionKey, null);
				}
			});
			
			// The gallery entry is shown only when ChatStore lists more than zero photos for this club's
			// session key.
			bolts.Task.callInBackground(new Callable<Boolean>() {
				@Override
				public Boolean call() {
					return ChatStore.loadImages(sessionKey).size() > 0;
				}
			}).continueWith(new bolts.Continuation<Boolean, Void>() {
				public Void then(bolts.Task<Boolean> task) throws Exception { 
					ViewUtils.setVisibilityById(BTClubSettingView.this, R.id.bt_image_gallery, task.getResult() ? View.VISIBLE : View.GONE);
					return null;
				}
			}, bolts.Task.UI_THREAD_EXECUTOR);

			// An owner who is the only member cannot transfer ownership: with a member list of
			// size 1, the entry is hidden.
			if (mClubInfo.isOwnerMe() && mClubInfo.getMemberIds().size() > 1) {
				ViewUtils.setVisibilityById(this, R.id.transfer_ownership, View.VISIBLE); 
				ViewUtils.setClickListenerById(this, R.id.transfer_ownership, mOnTransferOwnership);
			} else {
				ViewUtils.setVisibilityById(this, R.id.transfer_ownership, View.GONE);
			}
			
			// The report entry is made visible and wired here only for members who are neither the
			// owner nor an admin.
			if(!mClubInfo.isOwnerMe() && !mClubInfo.isAdminMe()){
				ViewUtils.setVisibilityById(this, R.id.reprot_club, View.VISIBLE);
				ViewUtils.setTextResById(this,R.id.reprot_club, R.string.bt_report);
				ViewUtils.setClickListenerById(this,R.id.reprot_club, mOnReport);
			}
			
			// The same delete_club view serves both cases: the owner gets delete with a
			// confirmation, and everyone else gets quit.
			if (mClubInfo.isOwnerMe()) {
				ViewUtils.setTextResById(this, R.id.delete_club, R.string.menu_delete_club);
				ViewUtils.setClickListenerById(this, R.id.delete_club, mOnDeleteClub);
			} else {
				ViewUtils.setTextResById(this, R.id.delete_club, R.string.menu_quit_club);
				ViewUtils.setClickListenerById(this, R.id.delete_club, mOnQuitClub);
			}
			
		}
	}
	private View.OnClickListener mOnReport = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			displayReportCategories();
		}
	};
	
	private View.OnClickListener mOnDeleteClub = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			confirmFinish(R.string.text_confirm_delete_club, callbackExit);
		}
	};
	
	/**
	 * Acts only when the button is not the right one. It starts the delete request and then
	 * finishes the activity at once, without waiting for the result.
	 */
	PopupCallback callbackExit = new PopupCallback() {
		@Override
		public void onBBPopupConfirmBoxButtonClicked(boolean isRightButton) {
			if (!isRightButton) {
				Context context = getContext();
				if (context instanceof Activity) {
					ClubDeleteRequest request = new ClubDeleteRequest(mClubInfo.getClubId());
					startRequest(request.getId(), request);
					((Activity) context).finish();
				}
			}
		}
	};
	
	private View.OnClickListener mOnQuitClub = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			MemberQuitRequest request = new MemberQuitRequest(mClubInfo.getClubId());
			startRequest(request.getId(), request);
		}
	};
	
	private CompoundButton.OnCheckedChangeListener mOnAlwaysOnTopModeChanged = new CompoundButton.OnCheckedChangeListener() {
		// This setting is stored only on the device, with no network request. Only the
		// always-on-top bit of the stored club option changes; other bits are kept, so for example
		// an option of 0 becomes OPTION_ALWAYS_ON_TOP. Firing the chat invalidate notifier lets
		// listeners refresh.
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			mClubInfo.setStayOnTop(isChecked);
			
			RecentChatManager handler = RecentChatManager.getInstance();
			int option = handler.getClubOption(mClubInfo.getClubId());
			
			if (isChecked) {
				option |= BBRecentInfo.OPTION_ALWAYS_ON_TOP;
			} else {
				option &= ~BBRecentInfo.OPTION_ALWAYS_ON_TOP;
			}
			
			handler = RecentChatManager.getInstance();
			handler.setClubOption(mClubInfo.getClubId(), option);
			ToastManager.show(R.string.label_configuration_saved);
			ManagerHub.getInstance().chatInvalidateNotifier().fire((Object) null);
			
			
		}
	};
	
	private View.OnClickListener mOnExportHistory = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The overlay is shown before the background work starts and is hidden in the runnable
            // posted back through LoopScheduler, so it stays up for the whole export.
            _displayOp(ResourceUtil.getString(R.string.loading), false);
            BackgroundExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                	// The name and the export file are produced inside the runnable handed to
                	// BackgroundExecutor, and the result is posted back through LoopScheduler.
                	final String name = ChatStore.getInstance().getClub(mClubInfo.getClubId()).getName();
                	final String filename = DisplayNameUtil.exportChatList(mClubInfo.getClubId(), name, mClubInfo.getAllChats());
                	
                    LoopScheduler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            _hideOp();
                            final Activity activity = BTClubSettingView.this.getActivity();
                            // The export can finish after the screen is gone; sharing is skipped
                            // if there is no activity or it is finishing.
                            if (activity != null && !activity.isFinishing()) {
                                DisplayNameUtil.shareFile(filename, activity, name);
                            }
                        }
                    });
                }
            });
        }
	};
	
	private OnClickListener mOnClearHistory = new OnClickListener() {
		@Override
		public void onClick(View v) {
			confirmFinish(R.string.text_confirm_clear_history, clearChatHistoryCallback);
		}

	};
	PopupCallback clearChatHistoryCallback = new PopupCallback() {
		@Override
		public void onBBPopupConfirmBoxButtonClicked(boolean isRightButton) {
			// As with callbackExit, the right button cancels and the other button goes ahead.
			// Messages are deleted from ChatStore, and the unread count for the same "club.<id>"
			// key is reset.
			if (isRightButton) return;
			// delete all group messages
			String sessionKey = "club." + mClubInfo.getClubId();		
			ChatStore.getInstance().getClub(mClubInfo.getClubId()).deleteAll();
			UnreadCountManager.getInstance().clearCount(sessionKey);
			ToastManager.showToastRes(R.string.hud_cleared_chat_history);
		}
	};
	
	private View.OnClickListener mOnTransferOwnership = new View.OnClickListener() {
		// Opens the member list for this club in selectable mode, passing the same "club_id" extra
		// used by the image picker.
		public void onClick(View v) {
			Intent intent = new Intent(getContext(), BTClubMemberListActivity.class);
			intent.putExtra("club_id", clubId);
			intent.putExtra("selectable", true);
			getActivity().startActivity(intent);
		}
	};
	
	private View.OnClickListener mOnTitleClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			BTClubTitleSettingActivity.navigate(getContext(), mClubInfo.getClubId());
		}
	};
	
	/**
	 * If no matching result arrives within 10 seconds, it hides the overlay, shows a network error
	 * and redraws from the current mClubInfo, so switches flip back to their stored state.
	 */
	SubmitTimer mNetworkTimer = new SubmitTimer(10 * 1000, new Runnable() {
		@Override
		public void run() {
			_hideOp();
			ToastManager.showToastRes(R.string.hud_error_network);
			updateUI();
		}
	});
	/**
	 * Shows a centered confirmation popup whose button choice goes to the given callback.
	 */
	public void confirmFinish(int resourceId, PopupCallback confirmCallback) {
		ConfirmPopup bbPopUpConfirmBox = new ConfirmPopup(getContext(), ResourceUtil.getString(resourceId));
		bbPopUpConfirmBox.setCallback(confirmCallback);
		bbPopUpConfirmBox.showAtCenter(this);
	}
	
	final void startRequest(PasswordModel requestId, TCPNetworkRequest request) {
		// The id is recorded before start() so the bus listeners can recognise this request's
		// result; the overlay and the timeout follow.
		mLastPendingRequest = requestId;
		request.start();
		_displayOp("", false);
		mNetworkTimer.start();
	}
	
	@Override
	public void onShowView() {
		super.onShowView();
		mClubInfo = new BTClubInfo(clubId);
		updateUI();
		loadBackgroundImage();
		
	}
	
	/**
	 * Off the UI thread, keeps the picked image in StickerFileStore under the digest of its bytes,
	 * stores that key as the club's background and shows it. An image that cannot be decoded
	 * changes nothing.
	 */
	private void saveBackgroundImage(final Uri uri) {
		BackgroundExecutor.getInstance().post(new Runnable() {
			@Override
			public void run() {
				// The image is decoded within the AppConfig size limits. The file key is a digest
				// of the encoded bytes, so the same image always maps to the same stored file.
				Bitmap bitmap = BitmapCache.getInstance().loadBitmap(uri, AppConfig.maxImageWidth, AppConfig.maxImageHeight);
				if (bitmap == null)
					return;
				byte[] imageData = BitmapCache.getInstance().toBytes(bitmap);
				String key = BytesFormatter.digest(imageData);
				StickerFileStore.writeFileByKey(key, imageData, imageData.length);
				BBUserChatConfigInfo config = BBSettingsConfigManager.getInstance().getClubConfig(clubId);
				config.background = key;
				BBSettingsConfigManager.getInstance().saveClubConfig(clubId, config);
				// Posted back so loadBackgroundImage touches views from the scheduler's loop
				// thread and not from the background executor.
				LoopScheduler.getInstance().post(new Runnable() {
					@Override
					public void run() {
						loadBackgroundImage();
					}
				});
			}
		});
	}

	/**
	 * A value containing ':' selects a built-in drawable by the text after the first ':'. For
	 * example, "<x>:_2" selects app_dlg_lib2, and an unknown suffix leaves the view as it is. A
	 * value without ':' is loaded through StickerFileStore at 240×96.
	 */
	private void loadBackgroundImage() {
		String bgImg = BBSettingsConfigManager.getInstance().getClubConfig(mClubInfo.getClubId()).background;
		if (!TextUtils.isEmpty(bgImg)) {
			Bitmap bg;
			String [] tmp = bgImg.split(":");
			// Only the text between the first and second ':' is compared, so "a:_1:b" still
			// selects app_dlg_lib1. "_0" shows the same drawable as an unset background.
			if (tmp.length>1) {
				String s = bgImg.split(":")[1];
				if (s.equals("_0"))
					ViewUtils.setImageResById(this, R.id.bg_image, R.drawable.app_df_bg);
				if (s.equals("_1"))
					ViewUtils.setImageResById(this, R.id.bg_image, R.drawable.app_dlg_lib1);
				if (s.equals("_2"))
					ViewUtils.setImageResById(this, R.id.bg_image, R.drawable.app_dlg_lib2);
			} else {
				bg = StickerFileStore.getInstance().loadThumbnail(bgImg, 240, 96);
				ViewUtils.setImageBitmapById(this, R.id.bg_image, bg);
			}
		} else {
			// A null or empty background falls back to the default drawable.
			ViewUtils.setImageResById(this, R.id.bg_image, R.drawable.app_df_bg);
		}
	}
	private OnMenuItemClickListener callback = new OnMenuItemClickListener() {
		@Override
		public void onMenuItemClick(Object item) {
			// Each menu item was added with an Integer tag, so this cast gives back one of the
			// MENU_* constants.
			onPopupMenuItemClicked(((Integer) item).intValue());
		}
	};
	
	/**
	 * Builds a full-screen menu with four report categories and Cancel, each tagged with its
	 * MENU_* value for the callback.
	 */
	final void displayReportCategories() {
		PopupMenu bbPopUpBox = new PopupMenu(getContext(), getResources().getString(R.string.bt_report));
		bbPopUpBox.setMenuListener(callback);
		bbPopUpBox.addItemWithTitle(R.string.bt_report_porn_pictures, -999, Integer.valueOf(MENU_PORN));
		bbPopUpBox.addItemWithTitle(R.string.bt_report_scam, -999, Integer.valueOf(MENU_SCAM));
		bbPopUpBox.addItemWithTitle(R.string.bt_report_illegal_activities, -999, Integer.valueOf(MENU_ILLEGAL));
		bbPopUpBox.addItemWithTitle(R.string.bt_report_others, -999, Integer.valueOf(MENU_OTHERS));
		bbPopUpBox.addItemWithTitle(R.string.label_cancel, -999, Integer.valueOf(MENU_CANCEL));
		bbPopUpBox.buildFullscreenMenu();
		bbPopUpBox.showAnchored(this);
	}
	
	/** The report reason prompt's callback; the dialog holds it only weakly. */
	private InputCallback reportCallback;

	protected void onPopupMenuItemClicked(final int menuItem) {
		// The title is only for display; the raw menuItem value is what reportClub receives as the
		// report type.
		String title = null;
		switch (menuItem) {
		
		case MENU_PORN:
			title = ResourceUtil.getString(R.string.bt_report_porn_pictures);
			break;
		case MENU_SCAM:
			title = ResourceUtil.getString(R.string.bt_report_scam);
			break;
		case MENU_ILLEGAL:
			title = ResourceUtil.getString(R.string.bt_report_illegal_activities);
			break;
		case MENU_OTHERS:
			title = ResourceUtil.getString(R.string.bt_report_others);
			break;
		default:
			return;
		}
		
		InputDialog input = new InputDialog(getContext());
		input.setTitle(ResourceUtil.formatString(R.string.label_club_reported_by, title));
		input.setDefault("");
		input.setHint(ResourceUtil.getString(R.string.label_report_input));
		input.setInputMode(1);
		// The reason text the user types is limited to 100 characters.
		input.setMaxTextLength(100);
		input.setTitleMode(1);
		input.setCallBack(reportCallback = new InputCallback() {
			public void onFinish(String input) {
				// The acknowledgement listener is registered before the request is sent, so an
				// early acknowledgement is not missed.
				if (!isReportCallbkSet) {
					register("event_acked", mOnReportAck, BusType.NETWORK_BUS);
					isReportCallbkSet = true;
				}
				_displayOp(ResourceUtil.getString(R.string.label_please_wait), false);
				// The request text is "User input reasons:" plus the user's text, a newline, and
				// the chat evidence for this club.
				String clubEvidence = BBClubReportHelper.getClubChatEvidence(mClubInfo.getClubId());
				Logger.d(clubEvidence);
				RequestId req = new RequestId();
				// A return of -1 counts as an immediate failure and hides the overlay. Otherwise
				// the overlay stays until an event_acked result arrives.
				if (AuthRequests.reportClub(mClubInfo.getClubId(), menuItem, "User input reasons:" + input + "\n" + clubEvidence, req) == -1) {
					onNetworkError();
				} else {
					_displayOp("", false);
				}
			}
			public void onCancel() {
			}
		});
		input.showAtTop(this);
	}
	
	/**
	 * Built once when the class is initialised. Its order (on, silent, off) fixes the spinner
	 * indices used by the NOTIFICATION_*_POSITION constants.
	 */
	private static String[] notificationOption = { ResourceUtil.getString(R.string.option_on),ResourceUtil.getString(R.string.label_notification_silent),ResourceUtil.getString(R.string.option_off)};
	
	MainThreadListener mOnReportAck = new MainThreadListener() {
		@Override
		public void onEvent(BusEvent event) {
			// Any non-null acknowledgement hides the overlay and unregisters this listener, but
			// only a successful one shows a toast; a failure ends silently.
			if (event != null) {
				if(((CommandResult) event).isSuccess()) {
					ToastManager.show(R.string.hud_report_success);
				} 
				_hideOp();
				unregister("event_acked", mOnReportAck, BusType.NETWORK_BUS);
				isReportCallbkSet = false;
			}
		}
	};
	
	final void onNetworkError() {
		// Used when a report cannot be sent: it removes the wait overlay and shows the network
		// error toast.
		_hideOp();
		ToastManager.showToast(ResourceUtil.getString(R.string.hud_error_network));
	}
}
