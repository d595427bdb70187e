/*
 * Refreshes the blacklist grid when a successful reply carries the same request id as the view's
 * account reload, reading the updated list from the buddy manager.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.veltenex.manager.account.BuddyManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.CommandResult;

import java.util.List;

final class BlackListEventListener extends MainThreadListener {
	
	final BTBlackListUserView view;

	BlackListEventListener(BTBlackListUserView gotView) {
		view = gotView;
	}

	@Override
	public void onEvent(BusEvent e) {
		
		if (e instanceof CommandResult) {
		    CommandResult result = (CommandResult) e;
			
			if (result.isSuccess() && view.pendingRequest != null && result.mRequestId.getId().equals(view.pendingRequest.getId())) {
				BuddyManager bm = BuddyManager.getInstance();
				List<Integer> blackList = bm.getBlacklist();
				view.setMembers(blackList);
			}
			// Runs for every CommandResult, matched or not and failed or not, so the overlay also
			// closes when the reload fails.
			view._hideOp();
		}
	}
}
