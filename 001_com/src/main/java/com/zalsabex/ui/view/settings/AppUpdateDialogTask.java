/*
 * Runnable, posted through LoopScheduler, that builds and shows the new-version dialog. It
 * inflates app_update_alert, writes the size hint and wraps the view in a ContentDialogWrapper. It
 * binds the confirm button to an AppUpdateDownloadListener carrying the release details and the
 * cancel button to an AppUpdateCancelListener. Both listeners get the same wrapper, so either one
 * can dismiss it.
 */
package com.zalsabex.ui.view.settings;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.ui.control.ContentDialogWrapper;

final class AppUpdateDialogTask implements Runnable {
	final int appVersion;
	final String updateName;
	final String updateUrl;
	final String updateSignature;
	final AppUpdateCheckCallback checkCallback;
	final int fileSize;

	AppUpdateDialogTask(AppUpdateCheckCallback callback, int fileSize, int appVersion, String url, String name, String signature) {
		this.checkCallback = callback;
		this.fileSize = fileSize;
		this.appVersion = appVersion;
		this.updateUrl = url;
		this.updateName = name;
		this.updateSignature = signature;
	}

	@Override
	public final void run() {
		SettingsView settingsView = this.checkCallback.settingsView;
		// The hint receives fileSize divided by 1,000,000 as a float, so a file_size of 12500000
		// is shown as 12.5.
		ViewGroup dialogView = (ViewGroup) settingsView.getActivity().getLayoutInflater().inflate(R.layout.app_update_alert, (ViewGroup) null, true);
		((TextView) dialogView.findViewById(R.id.bt_update_apk_hint)).setText(ResourceUtil.formatString(R.string.label_new_version_available_confirm, fileSize / 1000000.0f));
		ContentDialogWrapper wrapper = new ContentDialogWrapper(settingsView.getActivity(), dialogView);
		ViewUtils.setClickListenerById(dialogView, R.id.bt_download_confirm_btn, new AppUpdateDownloadListener(settingsView, appVersion, updateUrl, updateName, updateSignature, wrapper));
		ViewUtils.setClickListenerById(dialogView, R.id.bt_download_cancel_btn, new AppUpdateCancelListener(settingsView, wrapper));
		wrapper.showNotCancelable();
	}
}
