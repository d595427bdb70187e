package com.zalsabex.facebook;

import android.app.Activity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.veltenex.common.ActionCallback;

/**
 * Runs an action once the person is signed in to Facebook, signing in first when allowed.
 */
public class FacebookAuthManager {
    private static final FacebookAuthManager INSTANCE = new FacebookAuthManager();

    public static FacebookAuthManager getInstance() {
        return INSTANCE;
    }

    /**
     * Signed in: the action runs now. Otherwise, with allowLogin, Facebook's login opens and the
     * action runs once it succeeds; without it nothing happens.
     */
    public void authorize(Activity activity, boolean allowLogin, final ActionCallback onAuth) {
        if (FacebookManager.isLoggedIn()) {
            onAuth.run();
            return;
        }
        if (!allowLogin) {
            return;
        }
        FacebookManager.getInstance().logIn(activity, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                onAuth.run();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
    }
}
