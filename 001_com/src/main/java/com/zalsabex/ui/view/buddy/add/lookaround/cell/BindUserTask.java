/*
 * Runs on the loop after a fetch completes. It stores the user info from UserInfoManager on the
 * cell, then rebinds the cell's view for that user id.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import com.veltenex.manager.UserInfoManager;

final class BindUserTask implements Runnable
{
	final ReturnToLoopTask parent;

	BindUserTask(ReturnToLoopTask parent)
	{
		this.parent = parent;
	}

	@Override
	public final void run()
	{
		parent.parent.cell.userInfo = 
				UserInfoManager.getInstance().getUserInfoOrLoad(parent.parent.userId);
		parent.parent.cell.bindUserToView(parent.parent.view, parent.parent.userId);
	}
}
