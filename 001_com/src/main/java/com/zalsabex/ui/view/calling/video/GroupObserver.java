package com.zalsabex.ui.view.calling.video;

import com.veltenex.r.ChangeListener;

/** Told of the account's group changes: the video call screen shows the buddy's name again. */
final class GroupObserver implements ChangeListener {

	private final BTCallingVideoView view;

	GroupObserver(BTCallingVideoView view) {
		this.view = view;
	}

	@Override
	public void onChanged(Object data) {
		BuddyName.show(view);
	}
}
