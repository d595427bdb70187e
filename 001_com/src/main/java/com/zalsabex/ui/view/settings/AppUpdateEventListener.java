/*
 * Bus listener that SettingsView registers for "PERMISSION_STORAGE_GRANTED"; on each event it
 * repeats the check-update row's click steps. While storage permission is held, it calls
 * _displayOp, marks the latest known release as checked, clears that row's badge and starts the
 * update-check download into SettingsView.updateCallback. Without the permission it requests it
 * again.
 */
package com.zalsabex.ui.view.settings;

import android.widget.TextView;

import com.zalsabex.appupdate.AppUpdateConfig;
import com.veltenex.app.ClientUpdateUrls;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.file.DownloadManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.permission.PermissionUtil;

import java.util.Locale;

final class AppUpdateEventListener extends MainThreadListener {
	final SettingsView settingsView;

	AppUpdateEventListener(SettingsView settingsView) {
		this.settingsView = settingsView;
	}

	@Override
	public final void onEvent(BusEvent event) {
		if (PermissionUtil.hasPermissions(PermissionUtil.storagePermissions)) {
			this.settingsView._displayOp("", true);
			AppUpdateConfig config = AppUpdateConfig.getInstance();
			int latestVersion = config._getInt("new_release_app_version", 637);
			// The key is the version followed by "_checked", formatted in Locale.ENGLISH so the
			// digits stay ASCII. A stored version of 640 gives "640_checked", and with nothing
			// stored the default 637 gives "637_checked".
			config._setBoolean(String.format(Locale.ENGLISH, "%d_checked", latestVersion), true);
			int updateIndex = this.settingsView.updateRowIndex();
			TextView updateTitleView = (TextView)this.settingsView.findViewWithTag(updateIndex);
			if (updateTitleView != null) {
				this.settingsView.items.get(updateIndex).setSelected(false);
				updateTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
			}
			DownloadManager.getInstance().downloadWithKey(ClientUpdateUrls.cdnApkUpdateUrl, "apk_update", this.settingsView.updateCallback);
			Logger.trackEvent("user_click", "app_update_setting_clicked", MyInfoManager.getMyUserId());
		} else {
			PermissionUtil.requestPermissions(this.settingsView.getActivity(), PermissionUtil.storagePermissions);
		}
	}
}
