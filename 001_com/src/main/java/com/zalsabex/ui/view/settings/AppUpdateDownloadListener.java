/*
 * Confirm-button handler for the update dialog. It passes the version, URL, name and signature to
 * BTAppUpdateService.scheduleUpdate with the application context and the final flag set to true,
 * logs a tracking event, then dismisses the dialog.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.service.BTAppUpdateService;
import com.veltenex.ui.control.ContentDialogWrapper;

final class AppUpdateDownloadListener implements View.OnClickListener {
	final SettingsView settingsView;
	final int appVersion;
	final String updateUrl;
	final String updateName;
	final String updateSignature;
	final ContentDialogWrapper dialog;

	AppUpdateDownloadListener(SettingsView view, int appVersion, String url, String name, String signature, ContentDialogWrapper contentDialogWrapper) {
		this.settingsView = view;
		this.appVersion = appVersion;
		this.updateUrl = url;
		this.updateName = name;
		this.updateSignature = signature;
		this.dialog = contentDialogWrapper;
	}

	@Override
	public final void onClick(View view) {
		BTAppUpdateService.scheduleUpdate(AppContext.getApplication(), this.appVersion, this.updateUrl, this.updateName, this.updateSignature, true);
		// The click event is tagged with the current user id from MyInfoManager.
		Logger.trackEvent("user_click", "app_update_download_clicked", MyInfoManager.getMyUserId());
		this.dialog.dismiss();
	}
}
