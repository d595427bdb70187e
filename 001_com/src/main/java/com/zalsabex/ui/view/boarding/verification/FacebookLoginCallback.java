/*
 * Receives the Facebook login result during verification. An error shows the verify error, and a
 * cancel does nothing. On success, the progress is hidden, and the account is bound only if the
 * logged-in user id matches the expected account name.
 */
package com.zalsabex.ui.view.boarding.verification;

import com.zalsabex.facebook.FacebookManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

final class FacebookLoginCallback implements FacebookCallback {

    final BTAccountVerificationActivity activity;
    
    FacebookLoginCallback (BTAccountVerificationActivity _activity) {
        activity = _activity;
    }
    
    @Override
    public final void onCancel() {
        
    }

    @Override
    public final void onError(FacebookException exception) {
        if (activity.verifyView != null) {
            activity.verifyView.showVerifyError();
        }
    }

    @Override
    public final void onSuccess(Object object) {
        // The raw result is cast to LoginResult, since the callback is declared without a type
        // argument.
        LoginResult loginResult = (LoginResult) object;
        activity.hideProgress(activity.verifyView);
        
        // only accept the Facebook account the user registered with
        String fbId = loginResult.getAccessToken().getUserId();
        if (fbId.equals(activity.accountName)) {
            FacebookManager.getInstance().bindAccount(fbId, loginResult.getAccessToken().getToken(), true);
        } else {
            activity.verifyView.showVerifyError();
        }
    }
}
