package com.zalsabex.ui.view.settings.account;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.features.AccountBindingManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.util.ResUtil;

/**
 * Connect button: binds the account of the form's name and password, under the wait overlay and
 * the 15 s timeout.
 */
final class ConnectClickListener implements View.OnClickListener {
    final BTLinkGarenaView view;

    ConnectClickListener(BTLinkGarenaView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        String userName = view.userNameEdit.getText().toString();
        String password = view.passwordEdit.getText().toString();
        if (!AccountBindingManager.bindAccount(view.platformName, userName, password, false)) {
            ToastManager.showToastRes(R.string.hud_error_network);
            return;
        }
        view._displayOp(ResUtil.getString(R.string.label_please_wait), false);
        view.actionHandler.sendEmptyMessageDelayed(ActionHandler.TIMEOUT, 15000);
    }
}
