/*
 * Checks, after a reconnect tap, whether the Facebook account now signed in is the one already
 * bound. It reads the "id" from the Graph profile response and compares it with the stored
 * facebook binding's account name. It then closes the progress overlay, redraws the bound state
 * and cancels the ten-second bind timeout that ConnectFacebookClickListener scheduled.
 */
package com.zalsabex.ui.view.settings.account;

import android.text.TextUtils;

import com.zalsabex.R;
import com.zalsabex.features.AccountBindingManager;
import com.zalsabex.facebook.FacebookManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.log.Logger;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.ToastManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

final class AccountConflictCallback implements GraphRequest.Callback {
    final ConnectFacebookClickListener connectListener;

    AccountConflictCallback(ConnectFacebookClickListener connectFacebookClickListener) {
        connectListener = connectFacebookClickListener;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        try {
            JSONObject me = response.getJSONObject();
            // A null body returns without touching the view, so the progress overlay stays until
            // bindTimeoutTask fires.
            if (me == null) {
                return;
            }
            // Stays "" when the response has no id, so it cannot match a non-empty stored name and
            // that case counts as a conflict.
            String id = "";
            if (me.has("id")) {
                id = me.getString("id");
            }
            BBMyAccountBindingInfo info = AccountBindingManager.getInstance().loadBinding(
                    "facebook");
            // With no stored binding nothing runs here either, which leaves the cleanup to the
            // timeout.
            if (null != info) {
                String bindId = info.getAccountName();
                // An empty stored name is also treated as a conflict.
                if (TextUtils.isEmpty(bindId) || !bindId.equals(id)) {
                    ToastManager.showToastRes(R.string.facebook_account_conflicts);
                    connectListener.view._hideOp();
                    // Logout runs before showBoundState, which reads the login state to choose
                    // between the reconnect and disconnect buttons.
                    FacebookManager.getInstance().logout();
                    connectListener.view.showBoundState();
                    LoopScheduler.getInstance().cancel(connectListener.view.bindTimeoutTask);
                } else {
                    connectListener.view._hideOp();
                    connectListener.view.showBoundState();
                    LoopScheduler.getInstance().cancel(connectListener.view.bindTimeoutTask);
                }
            }
        } catch (JSONException e) {
            Logger.logException(e);
        }
    }
}
