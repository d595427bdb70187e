package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.net.AuthRequests;

import java.util.concurrent.Callable;

/**
 * Sends the request that deletes the settings' buddy; yields whether it could be sent.
 */
final class DeleteBuddyCallable implements Callable<Boolean>
{
	final BTBuddyChatConfigView configView;

	DeleteBuddyCallable(BTBuddyChatConfigView configView)
	{
		this.configView = configView;
	}

	@Override
	public final Boolean call()
	{
		return AuthRequests.deleteBuddy(this.configView.userId);
	}
}
