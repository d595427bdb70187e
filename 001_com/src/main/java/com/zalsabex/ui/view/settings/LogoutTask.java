/*
 * Posted logout work: it calls logout2, records in AppUpdateConfig that some user has logged in
 * before, and then calls resetState.
 */
package com.zalsabex.ui.view.settings;

import com.zalsabex.appupdate.AppUpdateConfig;
import com.veltenex.manager.LogoutManager;

final class LogoutTask implements Runnable {
	final LogoutConfirmListener logoutConfirmListener;

	LogoutTask(LogoutConfirmListener logoutConfirmListener) {
		this.logoutConfirmListener = logoutConfirmListener;
	}

	@Override
	public final void run() {
		LogoutManager.getInstance().logout2();
		AppUpdateConfig.getInstance()._setBoolean("any_user_logged_in_before", true);
		LogoutManager.resetState();
	}
}
