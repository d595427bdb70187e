/*
 * Login callback used by fetchProfile: on success it calls fetchProfile again through the
 * singleton, which now finds a valid token and sends the profile request. Cancel and error do
 * nothing, so the given GraphRequest.Callback is never invoked.
 */
package com.zalsabex.facebook;

import android.app.Activity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;

final class LoginCallback
    implements FacebookCallback {

    final FacebookManager outer;
    final Activity activity;
    final GraphRequest.Callback callback;

    LoginCallback(FacebookManager manager, Activity activity, GraphRequest.Callback callback) {
        outer = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object o) {
        FacebookManager.getInstance().fetchProfile(activity, callback);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(FacebookException e) {
    }
}
