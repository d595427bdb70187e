/*
 * Fills in the Facebook name when the view is logged in but has no stored name. The profile's
 * "name" field, or "" when it is missing, is stored for the facebook binding and written into the
 * TextView given at construction. A null response body leaves both unchanged.
 */
package com.zalsabex.ui.view.settings.account;

import android.widget.TextView;

import com.zalsabex.features.AccountBindingManager;
import com.veltenex.log.Logger;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

final class UserNameCallback implements GraphRequest.Callback {
    final BTLinkFacebookView view;
    final TextView nameView;

    UserNameCallback(BTLinkFacebookView btLinkFacebookView, TextView userNameTextView) {
        view = btLinkFacebookView;
        nameView = userNameTextView;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        try {
            JSONObject me = response.getJSONObject();
            if (me == null) {
                return;
            }
            String name = "";
            if (me.has("name")) {
                name = me.getString("name");
            }
            AccountBindingManager.getInstance().setAccountName(name, "facebook");
            nameView.setText(name);
        } catch (JSONException e) {
            Logger.logException(e);
        }
    }
}
