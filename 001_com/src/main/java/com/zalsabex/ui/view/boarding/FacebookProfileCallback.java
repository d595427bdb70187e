/*
 * Receives the Facebook Graph profile response and passes its JSON object to fillFacebookProfile.
 * The registration view is reached through the login callback's owner. A JSONException raised
 * while filling is logged and swallowed, leaving the view as far as filling got.
 */
package com.zalsabex.ui.view.boarding;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;

import com.veltenex.log.Logger;

final class FacebookProfileCallback
        implements GraphRequest.Callback {

    final FacebookProfileLoginCallback loginResult;

    FacebookProfileCallback(final FacebookProfileLoginCallback callback) {
        loginResult = callback;
    }

    @Override
    public final void onCompleted(final GraphResponse response) {
        try {
            BTRegistrationThirdStepView.fillFacebookProfile(loginResult.owner, response.getJSONObject());
        }
        catch (JSONException e) {
            Logger.logException(e);
        }
    }

}
