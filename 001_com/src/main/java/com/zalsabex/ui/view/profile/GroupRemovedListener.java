/*
 * Finishes the group page once the contact change matching its pending delete request arrives.
 */
package com.zalsabex.ui.view.profile;

import com.zalsabex.R;
import com.veltenex.data.RequestId;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.Listener;

final class GroupRemovedListener implements Listener {

	GroupRemovedListener(BTGroupInfoView btGroupInfoView) {
		owner = btGroupInfoView;
	}

	final BTGroupInfoView owner;

	@Override
	public final void fire(Object arg0) {
		RequestId data = (RequestId) arg0;
		// Notifications for other requests, and any that arrive before a delete was confirmed, are
		// ignored.
		if (owner.pendingRequest != null && owner.pendingRequest.equals(data)) {
			owner.groupInfo.applyFlags(owner.groupInfo.getFlags());
			ToastManager.showToastRes(R.string.group_removed_from_contact);
			owner._hideOp();
			owner.finishActivity();
		}
	}
}
