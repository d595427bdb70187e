/*
 * Logout-button handler for the settings screen. When "pw_option" is not stored as true, it opens
 * BTLinkPasswordActivity instead of logging out. Otherwise it shows a logout confirm box centred
 * over the content view.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.features.PasswordManager;
import com.zalsabex.ui.view.settings.account.BTLinkPasswordActivity;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.BaseConfirmBox;

final class LogoutClickListener implements View.OnClickListener {
	final SettingsView settingsView;

	LogoutClickListener(SettingsView view) {
		this.settingsView = view;
	}

	@Override
	public final void onClick(View view) {
		if (!PasswordManager.getInstance()._getBoolean("pw_option", false)) {
			settingsView.startActivity(BTLinkPasswordActivity.class);
		} else {
			BaseConfirmBox confirmBox = new BaseConfirmBox(settingsView.getContext(), ResourceUtil.getString(R.string.label_logout_info));
			// The LogoutConfirmListener is created on first need and cached on the settings view,
			// so later confirm boxes reuse it.
			if (settingsView.logoutCallback == null) {
				settingsView.logoutCallback = new LogoutConfirmListener(this);
			}
			confirmBox.setCallback(settingsView.logoutCallback);
			confirmBox.showAtCenter(settingsView.m_contentView);
		}
	}
}
