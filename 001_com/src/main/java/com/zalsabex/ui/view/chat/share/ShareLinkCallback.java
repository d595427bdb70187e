/*
 * Handles the comment popup for a link share. The typed text is stored on the link entry, which is
 * posted with tag 9 to the helper's listener, followed by a share result event with code 1;
 * cancelling fires code 0.
 */
package com.zalsabex.ui.view.chat.share;

import com.veltenex.data.ShareResultEvent;
import com.veltenex.data.share.LinkEntry;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.ui.control.InputCallback;

final class ShareLinkCallback implements InputCallback {
	LinkEntry shareData;
	private final ChatShareHelper owner;

	ShareLinkCallback(ChatShareHelper owner, LinkEntry shareData) {
		this.owner = owner;
		this.shareData = shareData;
	}

	@Override
	public void onFinish(String input) {
		// With no listener, nothing is posted and no event fires.
		if (this.owner.listener == null) {
			return;
		}

		shareData.setComment(input);
		this.owner.listener.onPost(shareData, 9);
		ManagerHub.getInstance().getShareResultEvent().fire(new ShareResultEvent(false, 1));
	}

	@Override
	public void onCancel() {
		ManagerHub.getInstance().getShareResultEvent().fire(new ShareResultEvent(false, 0));
	}
}
