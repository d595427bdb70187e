/*
 * Background step of the user-info load that LookAroundUserCell.bindView starts. It asks
 * UserInfoManager for the user and passes along a ReturnToLoopTask that carries this task's cell,
 * id and view.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.view.View;

import com.veltenex.manager.UserInfoManager;

final class FetchUserTask implements Runnable
{
	final LookAroundUserCell cell;
	final int userId;
	final View view;

	FetchUserTask(LookAroundUserCell cell, int userId, View view)
	{
		this.cell = cell;
		this.userId = userId;
		this.view = view;
	}

	@Override
	public final void run()
	{
		UserInfoManager.getInstance().requestUserInfo(userId, new ReturnToLoopTask(this));
	}
}
