/*
 * Handles the profile fetched after a successful bind. While still logged in, it shows the name
 * through setUserNameText and stores it for the facebook binding. It then shows the login hint if
 * the session has ended and hides it otherwise.
 */
package com.zalsabex.ui.view.settings.account;

import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.features.AccountBindingManager;
import com.zalsabex.facebook.FacebookManager;
import com.veltenex.log.Logger;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

final class BindNameCallback implements GraphRequest.Callback {
    final FacebookBindEventListener bindListener;

    BindNameCallback(FacebookBindEventListener bindNameCallback) {
        bindListener = bindNameCallback;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        try {
            if (FacebookManager.getInstance().isLoggedIn()) {
                JSONObject me = response.getJSONObject();
                // Stays "" when the profile has no name field; that empty value is stored, and
                // setUserNameText then fetches the profile again through UserNameCallback.
                String name = "";
                if (me.has("name")) {
                    name = me.getString("name");
                }
                TextView userNameTextView = (TextView) bindListener.view.findViewById(R.id.fb_user_name);
                bindListener.view.setUserNameText(userNameTextView, name);
                AccountBindingManager.getInstance().setAccountName(name, "facebook");
            }
            // The hint follows the login state whether or not a name was written.
            if (!FacebookManager.getInstance().isLoggedIn()) {
                bindListener.view.findViewById(R.id.bt_account_control_hint).setVisibility(View.VISIBLE);
            } else {
                bindListener.view.findViewById(R.id.bt_account_control_hint).setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            Logger.logException(e);
        }
    }
}
