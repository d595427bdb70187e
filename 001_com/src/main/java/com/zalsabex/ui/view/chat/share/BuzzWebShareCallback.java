/*
 * Takes the comment typed in the web image share popup and attaches it to the web item. It then
 * passes the item to the helper's listener and fires a share result event with code 1; cancelling
 * fires code 0.
 */
package com.zalsabex.ui.view.chat.share;

import com.veltenex.data.ShareResultEvent;
import com.veltenex.data.share.WebShareItem;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.ui.control.InputCallback;

final class BuzzWebShareCallback implements InputCallback {
	
	WebShareItem shareData;
	private final ChatShareHelper owner;

	BuzzWebShareCallback(ChatShareHelper owner, WebShareItem shareData) {
		this.owner = owner;
		this.shareData = shareData;
	}
	
	/**
	 * If the owner has no listener, nothing is posted and no event fires. The tag sent along comes
	 * from the item's own getTag, not from a fixed value.
	 */
	@Override
	public void onFinish(String content) {
		if (this.owner.listener != null) {
			shareData.setComment(content);
			this.owner.listener.onPost(shareData, shareData.getTag());
			ManagerHub.getInstance().getShareResultEvent().fire(new ShareResultEvent(false, 1));
		}
	}

	@Override
	public void onCancel() {
		ManagerHub.getInstance().getShareResultEvent().fire(new ShareResultEvent(false, 0));
	}
}
