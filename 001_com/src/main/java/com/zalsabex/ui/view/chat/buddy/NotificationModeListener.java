/*
 * Spinner listener that turns the chosen position into a notification mode in this user's chat
 * config, updates the config view's enabled state and shows a matching toast, then saves the
 * config.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.R;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.control.SpinnerItemSelectedListener;

final class NotificationModeListener implements SpinnerItemSelectedListener
{
	final BTBuddyChatConfigView configView;

	NotificationModeListener(BTBuddyChatConfigView configView)
	{
		this.configView = configView;
	}
	
	@Override
	public final void onItemSelected(int pos)
	{
		BBUserChatConfigInfo config = BBSettingsConfigManager.getInstance().getUserConfig(this.configView.userId);
		// Position 0 stores mode 1 (on), 1 stores mode 3 (silent, still enabled, shown as muted in
		// the chat header), 2 stores mode 2 (off); any other position leaves the config unchanged
		// but is still selected and saved.
		switch (pos)
		{
		case 0:
			config.notificationMode = 1;
			this.configView.setNotificationEnabled(true);
			ToastManager.showToast(ResourceUtil.getString(R.string.hud_notification_user_on));
			break;
		case 1:
			config.notificationMode = 3;
			this.configView.setNotificationEnabled(true);
			ToastManager.showToast(ResourceUtil.getString(R.string.hud_notification_user_silent));
			break;
		case 2:
			config.notificationMode = 2;
			this.configView.setNotificationEnabled(false);
			ToastManager.showToast(ResourceUtil.getString(R.string.hud_notification_user_off));
			break;
		default:
			break;
		}

		this.configView.notificationSpinner.setSelection(pos);
		BBSettingsConfigManager.getInstance().saveUserConfig(this.configView.userId, config);
	}
}
