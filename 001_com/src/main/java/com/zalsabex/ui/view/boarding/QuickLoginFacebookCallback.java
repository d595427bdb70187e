/*
 * Receives the outcome of a Facebook SDK login for the quick-login activity. Success hands the
 * LoginResult to the activity, a cancel does nothing, and an error shows a toast.
 */
package com.zalsabex.ui.view.boarding;

import android.text.TextUtils;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

final class QuickLoginFacebookCallback implements FacebookCallback<LoginResult> {

    final BTQuickLoginActivity activity;

    QuickLoginFacebookCallback(BTQuickLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        activity.onFacebookLoginSuccess(loginResult);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        // The SDK's localized message is preferred; a null error or an empty message falls back to
        // the generic unknown-error string.
        if (error != null && !TextUtils.isEmpty(error.getLocalizedMessage())) {
            ToastManager.showToast(error.getLocalizedMessage());
        } else {
            ToastManager.showToastRes(R.string.hud_login_error_unknown);
        }
    }
}
