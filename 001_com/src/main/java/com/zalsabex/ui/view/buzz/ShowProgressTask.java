package com.zalsabex.ui.view.buzz;

/**
 * Posted by BTBuzzActivity._displayOp: on the loop it takes the progress spinner off the buzz view,
 * as _hideOp does (the buzz view shows its own loading state).
 */
final class HideProgressTask implements Runnable {

	final BTBuzzActivity activity;

	HideProgressTask(BTBuzzActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity._hideOp();
	}
}
