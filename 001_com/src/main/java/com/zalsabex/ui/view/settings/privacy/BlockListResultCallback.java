/*
 * Applies the block-list chosen in another screen. It compares the returned "black_listed" ids
 * with BuddyManager's current blacklist and sends unban and ban requests through AuthRequests. The
 * view's counters, request ids and isSaving flag are updated as it goes. Result codes other than
 * RESULT_OK do nothing.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.data.RequestId;
import com.veltenex.net.AuthRequests;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.base.ResultCallback;

import java.util.ArrayList;

final class BlockListResultCallback implements ResultCallback {

	final BTSettingPrivacyView view;

	BlockListResultCallback(BTSettingPrivacyView view) {
		this.view = view;
	}

	@Override
	public final void run(int requestCode, Object data) {
		if (requestCode == Activity.RESULT_OK) {
			ArrayList<Integer> origSelectValIds = ((Intent) data).getIntegerArrayListExtra("black_listed");
			// Resets the view's save state so every round starts from zero requests.
			view.isSaving = false;
			view.removedIds = new ArrayList();
			view.addedIds = new ArrayList();
			view.memberIds = new ArrayList(BuddyManager.getInstance().getBlacklist());
			view.expectedCount = 0;
			view.completedCount = 0;

			// Example: blacklist [1,2,3] and selection [2,4] give removedIds [1] and addedIds [4].
			// A null selection leaves both lists empty.
			for (Integer id : view.memberIds) {
				if (origSelectValIds != null && !origSelectValIds.contains(id)) {
					view.removedIds.add(id);
				}
			}

			if (origSelectValIds != null) {
				for (Integer id : origSelectValIds) {
					if (!view.memberIds.contains(id)) {
						view.addedIds.add(id);
					}
				}
			}

			// expectedCount is raised even when unbanUsers returns -1. isSaving only turns true
			// when the call returns something other than -1.
			if (view.removedIds.size() > 0) {
				view.removeRequest = new RequestId();
				++view.expectedCount;
				if (AuthRequests.getInstance().unbanUsers(view.removeRequest, view.removedIds) != -1) {
					view.isSaving = true;
				}
			}

			// banUsers receives the whole selected list, not addedIds. In the example above that
			// is [2,4], so expectedCount ends at 2.
			if (origSelectValIds != null && origSelectValIds.size() > 0) {
				view.addRequest = new RequestId();
				++view.expectedCount;
				if (AuthRequests.getInstance().banUsers(view.addRequest, origSelectValIds) != -1) {
					view.isSaving = true;
				}
			}

			// If no request was accepted, including a null selection, no wait message appears and
			// a network error toast is shown.
			if (view.isSaving) {
				view._displayOp(ResourceUtil.getString(R.string.label_please_wait), true);
			} else {
				ToastManager.showToast(ResourceUtil.getString(R.string.hud_error_network));
			}
		}

	}
}
