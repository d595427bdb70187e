package com.zalsabex.ui.view.chat.buddy;

import android.widget.CompoundButton;

/**
 * The "always on top" checkbox of the buddy chat settings: keeps the chat on top of the recent
 * list while checked.
 */
final class TopSettingCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final BTBuddyChatConfigView configView;

	TopSettingCheckListener(BTBuddyChatConfigView configView)
	{
		this.configView = configView;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		this.configView.setAlwaysOnTop(isChecked);
	}
}
