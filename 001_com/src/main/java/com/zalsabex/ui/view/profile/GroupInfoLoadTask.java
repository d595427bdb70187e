/*
 * Runs after a group info request: it replaces the owner's groupInfo with the loaded copy and
 * rebuilds the member grid.
 */
package com.zalsabex.ui.view.profile;

import com.veltenex.discussion.DiscussionManager;

final class GroupInfoLoadTask implements Runnable {

	GroupInfoLoadTask(BTGroupInfoView owner) {
		this.owner = owner;
	}

	final BTGroupInfoView owner;

	@Override
	public final void run() {
		owner.groupInfo = DiscussionManager.getInstance().getLoadedInfo(owner.groupId);
		owner.setupMemberGrid();
	}
}
