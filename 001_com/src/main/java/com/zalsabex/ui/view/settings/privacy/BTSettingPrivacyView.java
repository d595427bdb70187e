/*
 * Builds the privacy settings screen. Each switch is bound with a starting value taken from local
 * settings, stored config or the cached user, and optional rows are hidden according to AppConfig
 * flags. Switch listeners send changes to the server or to the view model. Replies come back
 * either on the network bus, to the listeners installed in onInstallBBNotification, or through
 * LiveData observers. The view also holds state that PrivacyEventListener reads and clears: the
 * pending blacklist remove and add requests, their expected and completed counts, the member id
 * lists, and the last-seen request with its submit timer.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.bars.network.UserStatsRequest;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.club.data.BTClubList;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.util.SubmitTimer;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBUserInfo.LAST_SEEN_STATE;
import com.veltenex.data.RequestId;
import com.veltenex.permission.PermissionRequestException;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.log.ListUtils;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.loop.MainLoop;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ConfirmBoxCallback;

import java.util.ArrayList;
import java.util.List;

public class BTSettingPrivacyView extends BBBaseCloseActionView {

	boolean isSaving = false;
	CheckBox privateAccountSwitch;
	BTSettingPrivacyView$UserPrivateModel privateModel;

	ConfirmBoxCallback confirmCallback;
	/**
	 * Pending blacklist requests. PrivacyEventListener nulls each one when its reply arrives, and
	 * the overlay hides once both are null.
	 */
	RequestId removeRequest, addRequest;
	RequestId lastSeenRequest;
	/**
	 * expectedCount is compared with completedCount, which only successful remove or add replies
	 * increase. Any gap shows a network error toast.
	 */
	int expectedCount = 0;
	int completedCount = 0;

	/**
	 * memberIds is the working blacklist. removedIds and addedIds are applied to it when the
	 * matching request succeeds.
	 */
	List<Integer> memberIds;
	ArrayList<Integer> removedIds, addedIds;

	public BTSettingPrivacyView(Context context) {
		super(context);
	}
	
	@Override
	protected int _getContentViewId() {
		return R.layout.bt_setting_privacy;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		setCaption(ResourceUtil.getString(R.string.caption_privacy));

		ViewUtils.setClickListenerById(this, R.id.setting_clean_history, new ClearHistoryClickListener(this));
		// In beta mode the club stats row is shown only if there is at least one valid club.
		// Outside beta mode both the row and its divider are hidden.
		if (AppConfig.betaMode) {
			BTClubList clubList = new BTClubList();
			if (ListUtils.isEmpty(clubList.allValidClubs())) {
				findViewById(R.id.switch_club_stats_area).setVisibility(View.GONE);
			} else {
				AppUpdateConfig appUpdateConfig = AppUpdateConfig.getInstance();
				// The switch starts from the CLUB_HIDE flag that ClubStatsEventListener stores
				// after a successful save.
				Boolean clubHide = appUpdateConfig._getBoolean("CLUB_HIDE", false);
				ViewUtils.setCheckBoxListener(this, R.id.switch_club_stats_area, R.id.switch_club_stats, clubHide, clubStatsSwitchListener);
			}
		} else {
			findViewById(R.id.divider_club_stats_area).setVisibility(View.GONE);
			findViewById(R.id.switch_club_stats_area).setVisibility(View.GONE);
		}

		// One visibility value drives both the bar stats row and its divider, so they are shown or
		// hidden together.
		int visibility = View.VISIBLE;
		if (!AppConfig.notifyEnabled) {
			visibility = View.GONE;
		}
		findViewById(R.id.switch_bar_stats_area).setVisibility(visibility);
		findViewById(R.id.divider_bar_stats_area).setVisibility(visibility);
		if (AppConfig.notifyEnabled) {
			// The stats request id is handed to userStatsSubscriber so that its
			// user_stats_received reply is recognised.
			UserStatsRequest request = new UserStatsRequest(AppConfig.counter);
			request.start();
			userStatsSubscriber.addRequestId(request.getId());
		}
        // The bar stats switch is bound unchecked, whatever the flags are.
        ViewUtils.setCheckBoxListener(this, R.id.switch_bar_stats_area, R.id.switch_bar_stats, false, barStatsSwitchListener);

		ViewUtils.setCheckBoxListener(this, R.id.notification_app_contact_import_area, R.id.notification_app_contact_import, PrivacySettings.getInstance().canShareContact(), new ContactImportCheckedListener(this));

		ViewUtils.setCheckBoxListener(this, R.id.notification_app_location_service_area, R.id.notification_app_location_service, PrivacySettings.getInstance().canShareLocation(), new LocationServiceCheckedListener(this));

		privateAccountSwitch = (CheckBox) findViewById(R.id.switch_private_account);
		// The model is scoped to the host activity, which must be an AppCompatActivity, so its
		// state outlives this view.
		privateModel = ViewModelProviders.of((AppCompatActivity) getActivity()).get(BTSettingPrivacyView$UserPrivateModel.class);
		// Private state posted by the model is pushed into the switch through
		// CheckedStatusObserver.
		privateModel.getPrivateState().observe((AppCompatActivity) getActivity(), new CheckedStatusObserver(this));
		ViewUtils.setCheckBoxListener(this, R.id.switch_private_account_area, R.id.switch_private_account, MyInfoManager.getInstance().isPrivateAccount2(), new PrivateAccountCheckedListener(this));
		
		if (AppConfig.vibrateEnabled) {		
			// When shown, the lookaround switch starts from the stored invisible flag. Its
			// listener takes no view reference.
			ViewUtils.setCheckBoxListener(this, R.id.switch_visible_in_lookaround_area, R.id.switch_visible_in_lookaround, PrivacySettings.getInstance().isInvisible(), new LookaroundCheckedListener());
		} else {
			findViewById(R.id.switch_visible_in_lookaround_area).setVisibility(View.GONE);
			findViewById(R.id.divider_visible_in_lookaround_area).setVisibility(View.GONE);
		}

        ViewUtils.setCheckBoxListener(this, R.id.switch_last_seen_area, R.id.switch_last_seen, isLastSeenHidden(), new LastSeenCheckedListener(this));

		// Receives the blacklist screen's result, which BTBlackListUserActivity.start requests
		// under code 1304.
		registerActivityForResultCallback(1304, new BlockListResultCallback(this));
		ViewUtils.setClickListenerById(this, R.id.txt_black_list, new RefreshClickListener(this));
		ViewUtils.setClickListenerById(this, R.id.export_btn, new OpenMultiSelectClickListener(this));

		// The crash-report flag controls the blive stats row. The row's switch starts from the
		// stored BLIVE_HIDE flag.
		if (AppConfig.crashReportEnabled) {				
			visibility = View.VISIBLE;
		} else {
			visibility = View.GONE;
		}
		findViewById(R.id.switch_blive_stats_area).setVisibility(visibility);
		if (AppConfig.crashReportEnabled) {
			AppUpdateConfig appUpdateConfig = AppUpdateConfig.getInstance();
			Boolean bliveHide = appUpdateConfig._getBoolean("BLIVE_HIDE", false);
			ViewUtils.setCheckBoxListener(this, R.id.switch_blive_stats_area, R.id.switch_blive_stats, bliveHide, bliveStatsListener);
		}
	}
	
	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		register("event_acked", networkListener, BusType.NETWORK_BUS);
		register("set_bar_stats", barStatsSubscriber, BusType.NETWORK_BUS);
		register("HIDE_MY_CLUB", clubHideListener, BusType.NETWORK_BUS);
		register("user_stats_received", userStatsSubscriber, BusType.NETWORK_BUS);
		register("PERMISSION_CONTACT_GRANTED", contactPermissionListener, BusType.NETWORK_BUS);
		register("PERMISSION_LOCATION_GRANTED", locationPermissionListener, BusType.NETWORK_BUS);
	}
	
	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		unregister("event_acked", networkListener, BusType.NETWORK_BUS);
		unregister("set_bar_stats", barStatsSubscriber, BusType.NETWORK_BUS);
		unregister("HIDE_MY_CLUB", clubHideListener, BusType.NETWORK_BUS);
		unregister("user_stats_received", userStatsSubscriber, BusType.NETWORK_BUS);
		unregister("PERMISSION_CONTACT_GRANTED", contactPermissionListener, BusType.NETWORK_BUS);
		unregister("PERMISSION_LOCATION_GRANTED", locationPermissionListener, BusType.NETWORK_BUS);
	}

	/**
	 * Stores the flag and syncs the checkbox. Only when enabling does it also post
	 * HideLoadingRunnable to the main loop.
	 */
	void setContactImportEnabled(boolean enabled) throws PermissionRequestException {
		PrivacySettings.getInstance().setContactEnabled(enabled);
		ViewUtils.setCheckedById(this, R.id.notification_app_contact_import, enabled);
		if (enabled) {
			MainLoop.getInstance().post(new HideLoadingRunnable(this));
		}
	}

	/**
	 * Saves the location flag, syncs the checkbox and always shows the saved toast, whether
	 * enabling or disabling.
	 */
	void setLocationEnabled(boolean enabled) throws PermissionCheckException {
		PrivacySettings.getInstance().setLocationEnabled(enabled);
		ViewUtils.setCheckedById(this, R.id.notification_app_location_service, enabled);
		ToastManager.showToastRes(R.string.label_configuration_saved);
	}

	// Clears the locally stored chat history of every kind of conversation
	void cleanHistory() {
		// Buddy and group chats, the recent list and the unread topics.
		ChatManager.getInstance().clearAllChats();
		// Club chat history has its own manager and is cleared after the ChatManager pass.
		BTClubChatManager.getInstance().clearAllHistory();
		ToastManager.showToast(ResourceUtil.getString(R.string.toast_clean_up_success));
	}

	void openBlackList() {
		BTBlackListUserActivity.start(getActivity());
	}

	/**
	 * Handles event_acked replies for the blacklist and last-seen requests held in this view.
	 */
	private MainThreadListener networkListener = new PrivacyEventListener(this);
	
	/**
	 * Built from 20 * 1000 and NetworkErrorRunnable. LastSeenCheckedListener starts it with each
	 * request, and PrivacyEventListener cancels it when the matching success reply arrives.
	 */
	SubmitTimer submitTimer = new SubmitTimer(20 * 1000, new NetworkErrorRunnable(this));

	/**
	 * Handles set_bar_stats replies. On failure it rebinds the bar stats switch to the state set
	 * through its setPendingState.
	 */
	BarStatsEventSubscriber barStatsSubscriber = new BarStatsEventSubscriber(this, OnEventType.FIRE_FOR_ONE_REQUEST_ID);

	/**
	 * Switch listeners are kept in fields so the failure handlers can rebind the same listener
	 * when they reset a switch.
	 */
	CompoundButton.OnCheckedChangeListener barStatsSwitchListener = new BarStatsCheckedListener(this);

    CompoundButton.OnCheckedChangeListener bliveStatsListener = new BliveCheckedListener(this);

    ClubStatsEventListener clubHideListener = new ClubStatsEventListener(this);

	CompoundButton.OnCheckedChangeListener clubStatsSwitchListener = new ClubStatsCheckedListener(this);

    /**
     * Reads the cached info of the user AppConfig.counter. Returns true only when the last-seen
     * state is DISABLED. It is static so listeners can call it to reset the switch.
     */
    public static boolean isLastSeenHidden() {
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(AppConfig.counter);
        return userInfo.getLastSeenState() == BBUserInfo.LAST_SEEN_STATE.DISABLED;
    }

    /**
     * Handles the user_stats_received reply to the request started in onViewInit.
     */
    private BTBarEventUISubscriber userStatsSubscriber = new UserStatsSubscriber(this, OnEventType.FIRE_FOR_ONE_REQUEST_ID);

    /**
     * Installed under PERMISSION_CONTACT_GRANTED and PERMISSION_LOCATION_GRANTED respectively.
     */
    MainThreadListener contactPermissionListener = new PrivacyUpdateEventListener(this);
    MainThreadListener locationPermissionListener = new LocationUpdateEventListener(this);
}
