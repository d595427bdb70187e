/*
 * Continuation that passes the result of a boolean task to the activity's following view. The
 * lists come from three capture holders that are filled elsewhere. If the task succeeds with a
 * true result, all three holders reach the view. If the result is false or null, or the task
 * faults, only the third holder is passed, with null for the first two. A fault is also logged and
 * shown as a network error dialog.
 */
package com.zalsabex.liveshow;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

final class HotFollowingLoadCallback implements bolts.Continuation
{
	final LobbyActivity activity;
	final bolts.Capture firstHolder;
	final bolts.Capture secondHolder;
	final bolts.Capture thirdHolder;

	HotFollowingLoadCallback(LobbyActivity activity, bolts.Capture firstHolder, bolts.Capture secondHolder, bolts.Capture thirdHolder)
	{
		this.activity = activity;
		this.firstHolder = firstHolder;
		this.secondHolder = secondHolder;
		this.thirdHolder = thirdHolder;
	}

	public final Object then(bolts.Task task)
	{
		// A cancelled task counts as completed and not faulted, so it also lands in this branch.
		// If the following view has not been created yet, nothing is updated, and the else branch
		// is not taken either.
		if(task.isCompleted() && !task.isFaulted() && this.activity.followingView != null) {
			if(task.getResult() != null && (Boolean)task.getResult()) {
				this.activity.followingView.update((List)this.firstHolder.get(), (List)this.secondHolder.get(), (ArrayList)this.thirdHolder.get());
			} else {
				this.activity.followingView.update((List)null, (List)null, (ArrayList)this.thirdHolder.get());
			}
		} else if(task.isFaulted()) {
			// The error is logged before the dialog so the cause is kept even if the view is
			// absent.
			Logger.log(task.getError());
			DialogUtils.showError(this.activity, this.activity.getString(R.string.hud_error_network));
			if(this.activity.followingView != null) {
				this.activity.followingView.update((List)null, (List)null, (ArrayList)this.thirdHolder.get());
			}
		}

		return null;
	}
}
