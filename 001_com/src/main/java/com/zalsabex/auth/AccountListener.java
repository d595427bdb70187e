/*
 * Keeps the current account in step with the mobile binding: on an enabling event it reloads the
 * "mobile" binding and, when that names a different non-empty account, adopts it and re-saves the
 * login session.
 */
package com.zalsabex.auth;

import android.text.TextUtils;

import com.zalsabex.features.AccountBindingManager;
import com.veltenex.app.BuildFlags;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.notify.Listener;

final class AccountListener implements Listener {

    final AuthSender manager;

    AccountListener(AuthSender manager) {
        this.manager = manager;
    }

    @Override
    public final void fire(final Object data) {
        // data must be a non-null Integer; any other type fails with ClassCastException, and null
        // fails with NullPointerException on unboxing.
        int enabled = (Integer) data;

        BBMyInfo userInfo = LocalPrefs.getMyInfo();

        // currentAccount is AuthSender's shared static; it is set to "" when AuthSender is first
        // created, which is also when this listener is registered on the chat event bus.
        if (userInfo != null && enabled == 1 && !AuthSender.currentAccount.isEmpty()) {
            BBMyAccountBindingInfo resp = AccountBindingManager.getInstance().loadBinding("mobile");
            if (resp != null && !AuthSender.currentAccount.equals(resp.getAccountName())
                    && !TextUtils.isEmpty(resp.getAccountName())) {
                AuthSender.currentAccount = resp.getAccountName();
                userInfo.setAccount(AuthSender.currentAccount);

                if (BuildFlags.useDevServer) {
                    AuthSender.saveAccountByProvider(userInfo);
                } else {
                    AuthSender.saveAccountFromInfo(userInfo);
                }
            }
        }
    }
}
