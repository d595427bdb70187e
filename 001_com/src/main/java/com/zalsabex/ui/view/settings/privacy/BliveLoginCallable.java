/*
 * Runs off the UI thread to send the hide-spender-info flag to the server. It takes the user id
 * and session key from the stored login response.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.text.TextUtils;

import com.zalsabex.liveshow.login.LoginHelper;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

import java.util.concurrent.Callable;

final class BliveLoginCallable implements Callable {

    final BliveCheckedListener parent;
    final boolean checked;

    BliveLoginCallable(BliveCheckedListener parent, boolean checked) {
        this.parent = parent;
        this.checked = checked;
    }

    @Override
    public Object call() throws Exception {
        ZalsabexLoginResponse response = LoginHelper.getLoginResponse();
        Boolean success;
        // A null response or empty session key skips the network call and yields FALSE, which
        // BliveSaveContinuation treats as failure.
        if (response != null && !TextUtils.isEmpty(response.SessionKey)) {
            // NetworkApi's Boolean is returned unchanged. An exception thrown here faults the
            // Bolts task, which the continuation also treats as failure.
            success = NetworkApi.setHideSpenderInfo(this.checked, response.UserId.intValue(), response.SessionKey);
        } else {
            Logger.log("Login to lobby server failed");
            success = Boolean.FALSE;
        }
        return success;
    }
}
