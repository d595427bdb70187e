/*
 * Checkbox listener that forwards each checked-state change straight to
 * configView.setNotificationEnabled, true when checked.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.widget.CompoundButton;

final class NotificationCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final BTBuddyChatConfigView configView;

	NotificationCheckListener(BTBuddyChatConfigView configView)
	{
		this.configView = configView;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		this.configView.setNotificationEnabled(isChecked);
	}

}
