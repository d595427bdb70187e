/*
 * Click handler that starts BTChatCreateActivity from the config view's activity, passing the
 * viewed userId boxed as an Integer.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.zalsabex.ui.view.chat.create.BTChatCreateActivity;

final class ChatCreateClickListener implements View.OnClickListener
{
	final BTBuddyChatConfigView configView;

	ChatCreateClickListener(BTBuddyChatConfigView configView)
	{
		this.configView = configView;
	}

	@Override
	public final void onClick(View v)
	{
		BTChatCreateActivity.start(this.configView.getActivity(), Integer.valueOf(this.configView.userId));
	}
}
