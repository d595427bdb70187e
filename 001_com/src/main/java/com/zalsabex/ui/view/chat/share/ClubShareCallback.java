/*
 * Links the comment popup for a club share to the helper's listener. The typed text is stored on
 * the club info, which is posted with tag 11, and then a share result event with code 1 fires;
 * cancelling fires code 0.
 */
package com.zalsabex.ui.view.chat.share;

import com.zalsabex.buzz.manager.BBClubShareInfo;
import com.veltenex.data.ShareResultEvent;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.ui.control.InputCallback;

final class ClubShareCallback implements InputCallback {
	BBClubShareInfo shareData;
	private final ChatShareHelper owner;

	ClubShareCallback(ChatShareHelper owner, BBClubShareInfo shareData) {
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
		this.owner.listener.onPost(shareData, 11);
		ManagerHub.getInstance().getShareResultEvent().fire(new ShareResultEvent(false, 1));
	}

	@Override
	public void onCancel() {
		ManagerHub.getInstance().getShareResultEvent().fire(new ShareResultEvent(false, 0));
	}
}
