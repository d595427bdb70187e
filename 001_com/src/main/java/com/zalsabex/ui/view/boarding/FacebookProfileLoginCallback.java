/*
 * Reacts to the Facebook login outcome for the registration view. On success it stores the access
 * token in FacebookManager and then requests the profile; the reply goes to
 * FacebookProfileCallback and from there to this object's owner. Cancel and error are only logged
 * and do not hide the please-wait overlay shown at login.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.facebook.FacebookManager;
import com.veltenex.log.Logger;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

final class FacebookProfileLoginCallback
        implements FacebookCallback {

    final BTRegistrationThirdStepView owner;

    FacebookProfileLoginCallback(final BTRegistrationThirdStepView view) {
        owner = view;
    }

    @Override
    public final void onSuccess(final Object object) {
        LoginResult result = (LoginResult) object;
        Logger.info("facebook auth : success");

        // The token is stored before fetchProfile is called, so the manager already holds the new
        // token when the profile request starts.
        FacebookManager.getInstance().setAccessToken(result.getAccessToken().getToken());
        FacebookManager.getInstance().fetchProfile(owner.getActivity(), new FacebookProfileCallback(this));
    }

    @Override
    public final void onCancel() {
        Logger.log("facebook auth cancel");
    }

    @Override
    public final void onError(final FacebookException error) {
        Logger.logException(error);
    }

}
