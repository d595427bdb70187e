/*
 * Matches event_acked replies against the settings view's pending blacklist remove, blacklist add
 * and last-seen requests. A successful remove or add applies removedIds or addedIds to memberIds,
 * saves that list as the blacklist and counts a completion; a failed one only clears its request.
 * When the second of the two is cleared, the overlay hides and an error toast shows unless
 * completedCount equals expectedCount. A successful last-seen reply cancels the submit timer and
 * saves the updated cached user.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.zalsabex.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.log.ResourceUtil;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.CommandResult;

final class PrivacyEventListener extends MainThreadListener {
	
	final BTSettingPrivacyView view;
	
	PrivacyEventListener(BTSettingPrivacyView gotView) {
		view = gotView;
	}

	@Override
	public void onEvent(BusEvent data) {
		
		// Null events are dropped. Every other event is cast to CommandResult.
		if (data == null)
		    return;
		
		CommandResult result = (CommandResult) data;
		if (result.isSuccess()) {
			// Example with expectedCount 2: the remove succeeds (count 1, addRequest still set, so
			// the overlay stays), then the add fails (both requests now null). The overlay hides,
			// and because 1 != 2 the error toast shows.
			if (view.removeRequest != null && result.mRequestId.getId().equals(view.removeRequest.getId())) {
				//I've got my black list updated
				view.memberIds.removeAll(view.removedIds);
				BuddyManager.getInstance().setBlacklist(view.memberIds);
				view.removeRequest = null;
				view.completedCount++;
				if (view.addRequest == null) {
					//none of it left
					view._hideOp();
					if (view.completedCount != view.expectedCount) {
						//not all success
						ToastManager.showToast(ResourceUtil.getString(R.string.hud_error_network));
					}
				} 
			} else if (view.addRequest != null && result.mRequestId.getId().equals(view.addRequest.getId())) {
				view.memberIds.addAll(view.addedIds);
				BuddyManager.getInstance().setBlacklist(view.memberIds);
				view.addRequest = null;
				view.completedCount++;
				if (view.removeRequest == null) {
					//none of it left
					view._hideOp();
					if (view.completedCount != view.expectedCount) {
						//not all success
						ToastManager.showToast(ResourceUtil.getString(R.string.hud_error_network));
					}
				} 
			} else if (view.lastSeenRequest != null && result.mRequestId.getId().equals(view.lastSeenRequest.getId())) {
                view.submitTimer.cancel();
                BBUserInfo myUserInfo = UserInfoManager.getInstance().getUserInfo(MyInfoManager.getInstance().getUserId2());
                // Writes back the negation of what isLastSeenHidden reports before this save, then
                // caches and persists the user.
                myUserInfo.setLastSeenState(!BTSettingPrivacyView.isLastSeenHidden());
                UserInfoManager.getInstance().cacheAndSaveUser(myUserInfo);
                view._hideOp();
                ToastManager.showToastRes(R.string.label_configuration_saved);
            }
		} else {
			// Failures only clear the request and do not increase completedCount. Failed last-seen
			// replies match no branch here.
			if (view.removeRequest != null && result.mRequestId.getId().equals(view.removeRequest.getId())) {
				view.removeRequest = null;
				if (view.addRequest == null) {
					//none of it left
					view._hideOp();
					if (view.completedCount != view.expectedCount) {
						//not all success
						ToastManager.showToast(ResourceUtil.getString(R.string.hud_error_network));
					}
				} 
			} else if (view.addRequest != null && result.mRequestId.getId().equals(view.addRequest.getId())) {
				view.addRequest = null;
				if (view.removeRequest == null) {
					//none of it left
					view._hideOp();
					if (view.completedCount != view.expectedCount) {
						//not all success
						ToastManager.showToast(ResourceUtil.getString(R.string.hud_error_network));
					}
				} 
			}
		}
    }
}
