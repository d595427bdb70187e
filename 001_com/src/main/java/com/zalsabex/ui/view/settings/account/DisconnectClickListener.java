package com.zalsabex.ui.view.settings.account;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.features.AccountBindingManager;
import com.veltenex.data.RequestId;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.util.ResUtil;

/**
 * Disconnect button: unbinds the bound account under a new request id, kept in the view's
 * requestId for AccountListener to know the answer by.
 */
final class DisconnectClickListener implements View.OnClickListener {
    final BTLinkGarenaView view;

    DisconnectClickListener(BTLinkGarenaView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        RequestId requestId = new RequestId();
        view.requestId = requestId.getId();
        if (!AccountBindingManager.getInstance().unbindAccount(view.platformName, requestId)) {
            ToastManager.showToastRes(R.string.hud_error_network);
            return;
        }
        view._displayOp(ResUtil.getString(R.string.label_please_wait), false);
        view.actionHandler.sendEmptyMessageDelayed(ActionHandler.TIMEOUT, 15000);
    }
}
