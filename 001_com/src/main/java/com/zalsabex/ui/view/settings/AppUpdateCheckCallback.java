/*
 * Handles the update-check download started from the settings screen. Both outcomes first call
 * _hideOp. An error then shows a network toast, while a JSON reply either reports the app up to
 * date or posts an AppUpdateDialogTask with the release details.
 */
package com.zalsabex.ui.view.settings;

import com.zalsabex.R;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.file.JsonDownloadHandler;
import com.veltenex.manager.core.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

final class AppUpdateCheckCallback extends JsonDownloadHandler {
	final SettingsView settingsView;

	AppUpdateCheckCallback(SettingsView view) {
		this.settingsView = view;
	}

	@Override
	public final void onError(int errorCode) {
		super.onError(errorCode);
		this.settingsView._hideOp();
		ToastManager.showToastRes(R.string.hud_error_network);
	}

	@Override
	protected final void onJSonObject(JSONObject json) throws JSONException {
		this.settingsView._hideOp();
		int code = json.getInt("app_version");
		// A reported app_version of 637 or lower counts as up to date. Any higher code, such as
		// 640, reads four more keys, and a missing key throws JSONException after _hideOp has
		// already run.
		if (code <= 637) {
			ToastManager.showToastRes(R.string.label_your_app_up_to_date);
		} else {
			String url = json.getString("app_url");
			String newVersionName = json.getString("app_name");
			String sig = json.getString("app_sig");
			int fileSize = json.getInt("file_size");
			LoopScheduler.getInstance().post(new AppUpdateDialogTask(this, fileSize, code, url, newVersionName, sig));
		}
	}
}
