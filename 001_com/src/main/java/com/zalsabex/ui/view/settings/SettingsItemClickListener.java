/*
 * Click handler shared by every settings row. It reads the SettingMenuItem that
 * SettingsListAdapter stores as the row's tag. The check-update row, matched by its title id,
 * starts the update-check download or requests storage permission; every other row opens its
 * target activity.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.veltenex.app.ClientUpdateUrls;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.file.DownloadManager;
import com.veltenex.permission.PermissionUtil;

import java.util.Locale;

final class SettingsItemClickListener implements View.OnClickListener {
	final SettingsView settingsView;

	SettingsItemClickListener(SettingsView view) {
		this.settingsView = view;
	}

	@Override
	public final void onClick(View view) {
			// Views whose tag is null or not a SettingMenuItem are ignored.
			if (view.getTag() != null && view.getTag() instanceof SettingMenuItem) {
				SettingMenuItem item = (SettingMenuItem)view.getTag();
				if (item.getTitleResId() == R.string.label_check_update) {
					if (PermissionUtil.hasPermissions(PermissionUtil.storagePermissions)) {
						settingsView._displayOp("", true);
						AppUpdateConfig config = AppUpdateConfig.getInstance();
						int latestVersion = config._getInt("new_release_app_version", 637);
						config._setBoolean(String.format(Locale.ENGLISH, "%d_checked", latestVersion), true);
						// Title views are tagged with their Integer position by
						// SettingsListAdapter, so findViewWithTag matches the boxed index returned
						// here.
						int updateIndex = settingsView.updateRowIndex();
						TextView updateTitleView = (TextView)settingsView.findViewWithTag(updateIndex);
						if (updateTitleView != null) {
							settingsView.items.get(updateIndex).setSelected(false);
							updateTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
						}
						// The JSON result goes to settingsView.updateCallback, whose _hideOp calls
						// pair with the _displayOp above.
						DownloadManager.getInstance().downloadWithKey(ClientUpdateUrls.cdnApkUpdateUrl, "apk_update", settingsView.updateCallback);
						Logger.trackEvent("user_click", "app_update_setting_clicked", MyInfoManager.getMyUserId());
					} else {
						PermissionUtil.requestPermissions(settingsView.getActivity(), PermissionUtil.storagePermissions);
					}
				} else {
					// Only the check-update row is built with a null target, and the branch above
					// catches it before this call.
					settingsView.startActivity(item.getTargetActivity());
				}
			}
	}
}
