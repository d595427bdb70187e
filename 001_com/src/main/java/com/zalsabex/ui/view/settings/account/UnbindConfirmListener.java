/*
 * Confirm step of the disconnect flow. A cancel does nothing. A confirm asks AccountBindingManager
 * to unbind accountType with request id 65538, which FacebookBindEventListener matches on the
 * resulting UNBIND event.
 */
package com.zalsabex.ui.view.settings.account;

import com.zalsabex.R;
import com.zalsabex.features.AccountBindingManager;
import com.veltenex.data.RequestId;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class UnbindConfirmListener implements ConfirmBoxCallback {
    String accountType;
    
    final BTLinkFacebookView view;
    
    UnbindConfirmListener(BTLinkFacebookView view) {
        this.view = view;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
        if (!cancel) {
            // A false return shows a network error toast and no overlay; otherwise the overlay and
            // a fifteen-second timeout wait for the result.
            if (!AccountBindingManager.getInstance().unbindAccount(accountType, new RequestId(65538L))) {
                ToastManager.showToastRes(R.string.hud_error_network);
            } else {
                view._displayOp(ResourceUtil.getString(R.string.label_please_wait), false);
                LoopScheduler.getInstance().schedule(view.timeoutTask,
                        15000);
            }
        }
    }
}
