/*
 * Callback handed to requestUserInfo. When run, it posts a BindUserTask to the LoopScheduler, so
 * rebinding happens on the loop rather than on the callback's thread.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import com.veltenex.loop.LoopScheduler;

final class ReturnToLoopTask implements Runnable
{
	final FetchUserTask parent;

	ReturnToLoopTask(FetchUserTask parent)
	{
		this.parent = parent;
	}

	@Override
	public final void run()
	{
		LoopScheduler.getInstance().post(new BindUserTask(this));
	}
}
