package com.zalsabex.ui.view.settings.account;

import com.zalsabex.R;
import com.veltenex.event.DataListener;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.result.AccountBindResult;
import com.veltenex.notify.bus.result.BindAction;

/**
 * Hears the account event for BTLinkGarenaView: a bind of its provider shows the connected name,
 * the unbind of the view's request id the form again.
 */
final class AccountListener implements DataListener {
    final BTLinkGarenaView view;

    AccountListener(BTLinkGarenaView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (!(data instanceof AccountBindResult)) {
            return;
        }
        AccountBindResult result = (AccountBindResult) data;
        if (result.action == BindAction.BIND && view.platformName.equals(result.provider)) {
            view.actionHandler.removeMessages(ActionHandler.TIMEOUT);
            view._hideOp();
            view.showConnectedState();
        } else if (result.action == BindAction.UNBIND && result.mRequestId != null
                && result.mRequestId.getId() == view.requestId) {
            view.actionHandler.removeMessages(ActionHandler.TIMEOUT);
            view._hideOp();
            ToastManager.showToastRes(R.string.hud_account_disconnected_success);
            view.showConnectForm();
        }
    }
}
