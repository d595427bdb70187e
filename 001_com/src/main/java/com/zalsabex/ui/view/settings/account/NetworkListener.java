package com.zalsabex.ui.view.settings.account;

import com.zalsabex.R;
import com.veltenex.event.DataListener;
import com.veltenex.manager.core.ToastManager;

/**
 * Hears the network event (the Integer error code of a refused request) for BTLinkGarenaView: 1,
 * no such account, and 3, a wrong password, end the wait with their message; other codes do
 * nothing.
 */
final class NetworkListener implements DataListener {
    final BTLinkGarenaView view;

    NetworkListener(BTLinkGarenaView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        int hintRes;
        switch (((Integer) data).intValue()) {
            case 1:
                hintRes = R.string.alert_error_account_not_exist;
                break;
            case 3:
                hintRes = R.string.alert_error_incorrect_password;
                break;
            default:
                return;
        }
        view.actionHandler.removeMessages(ActionHandler.TIMEOUT);
        view._hideOp();
        ToastManager.showToastRes(hintRes);
    }
}
