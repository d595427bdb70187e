/*
 * Handles the answer from the delete-group confirm box by sending a flag update and showing a wait
 * indicator.
 */
package com.zalsabex.ui.view.profile;

import com.zalsabex.R;
import com.veltenex.data.RequestId;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class DeleteGroupConfirmCallback implements ConfirmBoxCallback {

	DeleteGroupConfirmCallback(BTGroupInfoView owner) {
		this.owner = owner;
	}

	final BTGroupInfoView owner;

	@Override
	public final void onBBPopupConfirmBoxButtonClicked(boolean paramBoolean) {
		// Acts only when the callback gets false.
		if (!paramBoolean) {
			owner.pendingRequest = new RequestId();
			// clear flag bit 4 on the group
			int flag = owner.groupInfo.getFlags() & ~4;
			owner.groupInfo.setFlags(flag, owner.pendingRequest);
			owner._displayOp(ResourceUtil.getString(R.string.label_please_wait), true);
		}
	}
}
