/*
 * Handles the blacklist confirm box. On confirmation it shows a wait overlay, issues a permission
 * check tagged with a new RequestId stored as pendingRequest, and branches on the code returned
 * right away.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.R;
import com.veltenex.data.RequestId;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class BlacklistConfirmListener implements ConfirmBoxCallback {
    final BBUserProfileView profileView;

    BlacklistConfirmListener(BBUserProfileView view) {
        profileView = view;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean canceled) {
        if (!canceled) {
            profileView._displayOp(ResourceUtil.getString(R.string.label_please_wait), false);
            profileView.pendingRequest = new RequestId();
            int ack = BuddyManager.getInstance().checkPermission(profileView.userId, profileView.pendingRequest);
            // A code of 228 hides the overlay at once, and -1 shows a network error. Any other
            // code marks the request id as outstanding in requestStates, so a later reply can be
            // matched to it.
            if (ack == 228) {
                profileView._hideOp();
            } else if (ack == -1) {
                profileView.showNetworkError();
            } else {
                profileView.requestStates.put(profileView.pendingRequest.getId(), true);
            }
        }

    }
}
