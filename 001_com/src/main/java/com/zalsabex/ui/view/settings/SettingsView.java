/*
 * Settings screen. onViewInit builds the ordered SettingMenuItem list, hands it to the
 * setting_panel list through SettingsListAdapter and wires the logout button. onShowView refreshes
 * the "new" badges each time the view is shown. The update flow runs through shared fields: a row
 * click or a storage-permission event starts the download into updateCallback, whose result may
 * post the update dialog. Badges are found by index, so the row order built in onViewInit,
 * together with hasAccountRow, decides which row each onShowView and updateRowIndex lookup hits.
 */
package com.zalsabex.ui.view.settings;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.features.AccountBindingManager;
import com.zalsabex.features.PasswordManager;
import com.zalsabex.ui.view.settings.about.BTSettingsAboutActivity;
import com.zalsabex.ui.view.settings.account.BTSettingAccountActivity;
import com.zalsabex.ui.view.settings.feedback.BTSettingsFeedbackActivity;
import com.zalsabex.ui.view.settings.nightmode.BTSettingNightModeActivity;
import com.zalsabex.ui.view.settings.notification.BTSettingNotificationActivity;
import com.zalsabex.ui.view.settings.passcode.BTSettingPasscodeLockActivity;
import com.zalsabex.ui.view.settings.preference.BTSettingPreferenceActivity;
import com.zalsabex.ui.view.settings.privacy.BTSettingPrivacyActivity;
import com.zalsabex.ui.view.settings.update.BTSettingUpdateActivity;
import com.veltenex.app.AppConfig;
import com.veltenex.device.DeviceUtil;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.file.JsonDownloadHandler;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.ConfirmBoxCallback;

import java.util.ArrayList;

final class SettingsView extends BBBaseCloseActionView {
	/**
	 * Rebuilt on each onViewInit; the adapter, the click listeners and the badge code all index
	 * into it.
	 */
	ArrayList<SettingMenuItem> items;
	/**
	 * Whether the accounts row was added at index 0 when items was last built.
	 */
	boolean hasAccountRow;
	/**
	 * A single instance serves every row; SettingsListAdapter attaches it.
	 */
	View.OnClickListener itemClickListener = new SettingsItemClickListener(this);
	/**
	 * Stays null until LogoutClickListener shows its first confirm box.
	 */
	ConfirmBoxCallback logoutCallback;
	/**
	 * Receives the update-check JSON, and its handling calls back into this view.
	 */
	JsonDownloadHandler updateCallback = new AppUpdateCheckCallback(this);
	/**
	 * Registered for "PERMISSION_STORAGE_GRANTED" only between onInstallBBNotification and
	 * onFreeBBNotification.
	 */
	private MainThreadListener updateEventListener = new AppUpdateEventListener(this);

	public SettingsView(Context context) {
		super(context);
	}

	@Override
	protected final int _getContentViewId() {
		return R.layout.bt_profile_settings;
	}

	@Override
	public final void onViewInit() {
		super.onViewInit();
		BBNoScrollListView 主設定布局 = (BBNoScrollListView) findViewById(R.id.setting_panel);
		主設定布局.setOrientation(LinearLayout.VERTICAL);
		setCaption(ResourceUtil.getString(R.string.title_settings));
		items = new ArrayList<SettingMenuItem>();

		// The accounts row comes first only when a "mobile" binding loads, and its presence shifts
		// every later index by one.
		hasAccountRow = AccountBindingManager.getInstance().loadBinding("mobile") != null;
		if (hasAccountRow) {
			items.add(new SettingMenuItem(R.string.label_my_accounts, R.drawable.settings_account_icon, false, BTSettingAccountActivity.class));
		}

		items.add(new SettingMenuItem(R.string.title_preferences, R.drawable.settings_preferences_icon, false, BTSettingPreferenceActivity.class));
		items.add(new SettingMenuItem(R.string.label_notifications, R.drawable.settings_notifications_icon, false, BTSettingNotificationActivity.class));
		items.add(new SettingMenuItem(R.string.label_dont_disturb, R.drawable.settings_nightmode_icon, false, BTSettingNightModeActivity.class));
		items.add(new SettingMenuItem(R.string.label_passcode_lock, R.drawable.icon_passcode, false, BTSettingPasscodeLockActivity.class));
		items.add(new SettingMenuItem(R.string.label_privacy, R.drawable.settings_privacy_icon, false, BTSettingPrivacyActivity.class));
		items.add(new SettingMenuItem(R.string.label_feedback, R.drawable.settings_feedback_icon, false, BTSettingsFeedbackActivity.class));

		// The check-update row has a null target activity and is handled by title id in
		// SettingsItemClickListener. Both update rows exist only under retryScheduled, so
		// updateRowIndex points at them only then.
		if (AppConfig.retryScheduled) {
			items.add(new SettingMenuItem(R.string.label_check_update, R.drawable.settings_update_icon, false, null));
			items.add(new SettingMenuItem(R.string.label_change_update_setting, R.drawable.settings_update_icon, false, BTSettingUpdateActivity.class));
		}

		items.add(new SettingMenuItem(R.string.label_about, R.drawable.settings_about_icon, false, BTSettingsAboutActivity.class));
		主設定布局.setAdapter(new SettingsListAdapter(this));
		主設定布局.refresh();
		ViewUtils.setClickListenerById(this, R.id.logout_btn, new LogoutClickListener(this));
	}

	/**
	 * The check-update row's index: 7 after the accounts row, 6 without it.
	 */
	int updateRowIndex() {
		return hasAccountRow ? 7 : 6;
	}

	@Override
	public final void onShowView() {
		super.onShowView();
		// Without the accounts row, index 0 belongs to another row, so no account badge lookup is
		// done.
		TextView accountTitleView = hasAccountRow ? (TextView) findViewWithTag(0) : null;
		// Index 2 holds label_notifications when the accounts row exists and label_dont_disturb
		// when it does not. Its badge clears once the new feature is seen or SMS verification is
		// on.
		TextView generalSettingTitleView = (TextView) findViewWithTag(2);
		if (generalSettingTitleView != null) {
			if (DeviceUtil.hasSeenNewFeature() || AppConfig.smsVerifyEnabled) {
				items.get(2).setSelected(false);
				generalSettingTitleView.setCompoundDrawables(null, null, null, null);
			} else {
				items.get(2).setSelected(true);
				generalSettingTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(R.drawable.icon_new_small), null);
			}
		}

		if (accountTitleView != null) {
			if (PasswordManager.getInstance().isSpotSet("pw_account_spot")) {
				items.get(0).setSelected(true);
				accountTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(R.drawable.icon_new_small), null);
			} else {
				items.get(0).setSelected(false);
				accountTitleView.setCompoundDrawables(null, null, null, null);
			}
		}

		// With no accounts row, the check-update row is index 6. Its selected state and badge both
		// follow isNewReleaseUnchecked.
		if (AppConfig.retryScheduled) {
			int updateIndex = updateRowIndex();
			TextView updateTitleView = (TextView) findViewWithTag(updateIndex);
			if (updateTitleView != null) {
				if (AppUpdateConfig.getInstance().isNewReleaseUnchecked()) {
					items.get(updateIndex).setSelected(true);
					updateTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(R.drawable.icon_new_small), null);
				} else {
					items.get(updateIndex).setSelected(false);
					updateTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}
			}
		}
	}

	@Override
	public final void onInstallBBNotification() {
		super.onInstallBBNotification();
		// Paired with the unregister in onFreeBBNotification.
		EventBus2.getNetworkBus().registerListener("PERMISSION_STORAGE_GRANTED", updateEventListener);
	}

	@Override
	public final void onFreeBBNotification() {
		super.onFreeBBNotification();
		EventBus2.getNetworkBus().unregisterListener("PERMISSION_STORAGE_GRANTED", updateEventListener);
	}
}
