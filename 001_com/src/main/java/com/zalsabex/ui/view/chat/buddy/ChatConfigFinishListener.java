/*
 * Closes the buddy config screen when its buddy is deleted: on a TYPE_DELETED BuddyListChange
 * listing configView.userId it calls _hideOp, finishes the activity and cancels viewRefreshTask.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.event.BuddyListChange;
import com.veltenex.notify.bus.BusEvent;

final class ChatConfigFinishListener extends com.veltenex.notify.bus.MainThreadListener
{
	final BTBuddyChatConfigView configView;

	ChatConfigFinishListener(BTBuddyChatConfigView configView)
	{
		super();
		this.configView = configView;
	}

	@Override
	public final void onEvent(BusEvent event)
	{
		if (event != null)
		{
			// A non-null event must carry a BuddyListChange, or this cast throws.
			BuddyListChange param = (BuddyListChange)event.data;
			if (param.userIds.contains(configView.userId) && param.type == BuddyListChange.TYPE_DELETED)
			{
				configView._hideOp();
				configView.finishActivity();

				LoopScheduler.getInstance().removeCallback(configView.viewRefreshTask);
			}
		}
	}
}
