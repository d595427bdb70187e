/*
 * Builds the "me" tab from home_tab_me. It sets the action bar title, wires each row to a click
 * listener, hides the debug rows when SignatureVerifier.verifyEnabled is set, and puts the
 * icon_new_small badge at the right of the profile and general-setting titles. The constructor
 * also starts an app update check. While the app is active, it runs GameListSizeCallable in the
 * background and hands the result to GameBadgeUpdateCallback on the UI thread. Listeners for
 * "chat_arrived" and "my_info_changed" on the network bus are registered at construction and on
 * attach, and unregistered on detach.
 */
package com.zalsabex.ui.view.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.features.PasswordManager;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.gameapi.IGameAPI;
import com.veltenex.app.AppConfig;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.device.DeviceUtil;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.ui.control.BBAvatarControl2;

public class BTSettingMeView extends LinearLayout {
	private MainThreadListener chatArrivedListener = new SettingMeGameBadgeListener(this);
	private MainThreadListener myInfoChangedListener = new SettingMeAvatarRefreshListener(this);
	private TextView profileTitleView;
	private TextView generalSettingTitleView;
	private IGameAPI gameAPI;

	public BTSettingMeView(Context context) {
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
		inflate(context, R.layout.home_tab_me, this);
		setBackgroundColor(getResources().getColor(R.color.zalsabex_main_bg));
		BBActionBar actionBar = (BBActionBar)findViewById(R.id.actionBar);
		actionBar.setTitle(ResourceUtil.getString(R.string.title_me));
		actionBar.hideHomeButton();
		ViewUtils.setClickListenerById(this, R.id.setting_me, new ProfileClickListener(this));
		ViewUtils.setClickListenerById(this, R.id.setting_general, new OpenSettingActivityListener(this));
		ViewUtils.setClickListenerById(this, R.id.setting_game, new ClearStarAndOpenGameListener(this));
		ViewUtils.setClickListenerById(this, R.id.setting_bar_debug, new OpenBarHiddenFunctionListener(this));
		ViewUtils.setClickListenerById(this, R.id.setting_bar_debug, new OpenBarHiddenFunctionAltListener(this));
		ViewUtils.setClickListenerById(this, R.id.setting_club_debug, new OpenClubHiddenFunctionListener(this));
		ViewUtils.setClickListenerById(this, R.id.setting_debug, new OpenDebugSettingListener(this));
		ViewUtils.setVisibilityById(this, R.id.setting_debug, (SignatureVerifier.verifyEnabled) ? GONE : VISIBLE);
		ViewUtils.setVisibilityById(this, R.id.setting_club_debug, (SignatureVerifier.verifyEnabled) ? GONE : VISIBLE);
		ViewUtils.setVisibilityById(this, R.id.setting_bar_debug, (SignatureVerifier.verifyEnabled) ? GONE : VISIBLE);
		profileTitleView = (TextView)findViewById(R.id.profile_title);
		generalSettingTitleView = (TextView)findViewById(R.id.general_setting_title);
		gameAPI = new GameAPI();
		EventBus2.register("chat_arrived", chatArrivedListener, BusType.NETWORK_BUS);
		EventBus2.register("my_info_changed", myInfoChangedListener, BusType.NETWORK_BUS);
		AppUpdateConfig.getInstance().checkAppUpdate();
		Drawable drawableIcon = ResourceUtil.getDrawable(R.drawable.icon_new_small);
		// The profile badge shows only while the profile for getUserId2 is not ready; a ready
		// profile clears the right-hand drawable.
		if (profileTitleView != null) {
			profileTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, (UserInfoManager.getInstance().isProfileReady(MyInfoManager.getInstance().getUserId2())) ? null : drawableIcon, null);
		}

		if (generalSettingTitleView != null) {
			// The general badge is cleared only when "pw_setting_spot" is unset and either the new
			// feature has been seen or SMS verification is enabled. For example, if the feature
			// has been seen but the spot is set, the badge still shows.
			generalSettingTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, ((DeviceUtil.hasSeenNewFeature() || AppConfig.smsVerifyEnabled) && !PasswordManager.getInstance().isSpotSet("pw_setting_spot")) ? null : drawableIcon, null);
		}

		((BBAvatarControl2) findViewById(R.id.me_profile_img)).setAvatarId(MyInfoManager.getInstance().getAvatar2());
		if (AppStateManager.getInstance().isActive()) {
			// callInBackground runs the callable off the UI thread, and continueWith delivers the
			// finished task on UI_THREAD_EXECUTOR so the badge view is touched on the main thread.
			// When the app is not active, no game badge work starts.
			bolts.Task.callInBackground(new GameListSizeCallable(this)).continueWith(new GameBadgeUpdateCallback(this, drawableIcon), bolts.Task.UI_THREAD_EXECUTOR);
		}

		// Under retryScheduled this runs after the badge chosen above and replaces it. The general
		// title then shows the badge exactly when a new release is unchecked, whatever the
		// password spot or feature state decided.
		if (AppConfig.retryScheduled) {
			if (AppUpdateConfig.getInstance().isNewReleaseUnchecked()) {
				generalSettingTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableIcon, null);
			} else {
				generalSettingTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The bus skips a listener it already holds, so the constructor's registration is not doubled.
		EventBus2.register("chat_arrived", chatArrivedListener, BusType.NETWORK_BUS);
		EventBus2.register("my_info_changed", myInfoChangedListener, BusType.NETWORK_BUS);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Unregistering here, before super, pairs with onAttachedToWindow, so a detached view gets
		// no chat or info events until it is attached again.
		EventBus2.unregister("chat_arrived", chatArrivedListener, BusType.NETWORK_BUS);
		EventBus2.unregister("my_info_changed", myInfoChangedListener, BusType.NETWORK_BUS);
		super.onDetachedFromWindow();
	}

	/**
	 * Opens the given activity from this view's context.
	 */
	static void openActivity(BTSettingMeView view, Class<?> activityClass) {
		view.getContext().startActivity(new Intent(view.getContext(), activityClass));
	}
}
