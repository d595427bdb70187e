package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.R;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.ToastManager;

/**
 * On the UI thread after the delete request: when it was sent, the settings wait for the buddy
 * list to change (the list change closes them) and give up after pollIntervalMs with a network
 * error; when it could not be sent, the loading indicator goes and the network error shows.
 */
final class DeleteBuddyResultContinuation implements bolts.Continuation
{
	final BTBuddyChatConfigView configView;

	DeleteBuddyResultContinuation(BTBuddyChatConfigView configView)
	{
		this.configView = configView;
	}

	@Override
	public final Object then(bolts.Task task)
	{
		if (Boolean.TRUE.equals(task.getResult()))
		{
			LoopScheduler.getInstance().schedule(this.configView.viewRefreshTask, this.configView.pollIntervalMs);
		}
		else
		{
			this.configView._hideOp();
			ToastManager.showToastRes(R.string.hud_error_network);
		}
		return null;
	}
}
