/*
 * Click handler that opens BBBackgroundSelectActivity from the config view's activity for its
 * userId, passing 0 as the last argument.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.zalsabex.ui.view.chat.BBBackgroundSelectActivity;

final class BackgroundClickListener implements View.OnClickListener
{
	final BTBuddyChatConfigView configView;

	BackgroundClickListener(BTBuddyChatConfigView configView)
	{
		this.configView = configView;
	}
	
	@Override
	public final void onClick(View v)
	{
		BBBackgroundSelectActivity.start(this.configView.getActivity(), this.configView.userId, 0);		
	}
}
