package com.zalsabex.ui.view.buzz;

/**
 * Posted by BTBuzzActivity._displayOp: on the loop it puts the progress spinner over the buzz view,
 * which _hideOp takes off again (the buzz view has no parent until it is the content view).
 */
final class ShowProgressTask implements Runnable {

	final BTBuzzActivity activity;

	ShowProgressTask(BTBuzzActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.showProgress(activity.buzzView);
	}
}
