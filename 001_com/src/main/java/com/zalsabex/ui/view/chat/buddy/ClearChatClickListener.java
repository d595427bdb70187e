/*
 * Click handler that delegates to configView.showDeleteBuddyConfirm; the confirmation itself lives
 * in the config view.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

final class ClearChatClickListener implements View.OnClickListener
{
	final BTBuddyChatConfigView configView;

	ClearChatClickListener(BTBuddyChatConfigView configView)
	{
		this.configView = configView;
	}

	@Override
	public final void onClick(View v)
	{
		this.configView.showDeleteBuddyConfirm();
	}
}
