/*
 * Confirm-box callback for logout. A cancel does nothing. A confirm may log a sign-out event, then
 * finishes the settings activity and posts a LogoutTask to LoopScheduler.
 */
package com.zalsabex.ui.view.settings;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.zalsabex.appupdate.AppUpdateConfig;

final class LogoutConfirmListener implements ConfirmBoxCallback {
	final LogoutClickListener logoutClickListener;

	LogoutConfirmListener(LogoutClickListener view) {
		this.logoutClickListener = view;
	}

	@Override
	public final void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
		if(!cancel) {
			// The event is logged unless "bee_analytics_enabled" is stored as false; the default
			// is true.
			if(AppUpdateConfig.getInstance()._getBoolean("bee_analytics_enabled", true))
				Logger.trackEvent("sign out remarks", "sign_out", MyInfoManager.getMyUserId());
			this.logoutClickListener.settingsView.finishActivity();
			LoopScheduler.getInstance().post(new LogoutTask(this));
		}
	}
}
