/*
 * Stops the verification timeout and progress when authentication fails, then shows the verify
 * error only for codes 1, 9 and 153; any other code is just logged.
 */
package com.zalsabex.ui.view.boarding.verification;

import com.veltenex.log.Logger;
import com.veltenex.notify.Listener;

final class AuthFailedListener implements Listener {

	final BTAccountVerificationActivity activity;
	
	AuthFailedListener (BTAccountVerificationActivity _activity) {
	    activity = _activity;
	}
	
    @Override
    public final void fire(Object data) {
        // The payload must be an Integer error code; a null or any other type fails here, before
        // any cleanup runs.
        int errCode = (Integer) data;
        if (activity.verifyView != null) {
        	activity.verifyView.cancelVerifyTask();
        	activity.hideProgress(activity.verifyView);
        }

        Logger.d("onAuthFailedEvent errCode %d", errCode);
        switch (errCode) {
            case 1:
            case 9:
            case 153:
                if (activity.verifyView != null) {
                    activity.verifyView.showVerifyError();
                }
                break;
            default:
                Logger.e("BTAcountVerification unknowm Error Code %d", errCode);
                break;
        }   
    }
}
