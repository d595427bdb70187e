/*
 * On an auth-success notification, stops the verification progress and timeout, then finishes the
 * activity with RESULT_OK and an empty intent.
 */
package com.zalsabex.ui.view.boarding.verification;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.notify.Listener;

final class AuthSuccessListener implements Listener {

    final BTAccountVerificationActivity activity;
    
    AuthSuccessListener (BTAccountVerificationActivity _activity) {
        activity = _activity;
    }
    
    @Override
    public final void fire(Object event) {
        // Only the cleanup depends on verifyView; the OK result is set even when no verify view
        // exists.
        if (activity.verifyView != null) {
            activity.hideProgress(activity.verifyView);
            activity.verifyView.cancelVerifyTask();
        }
        
        Intent i = new Intent();
        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
    }
}
