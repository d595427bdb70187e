/*
 * Passes a verify-button tap to the hosting activity's verifyWithFacebook; the view must be hosted
 * by a BTAccountVerificationActivity, or the cast fails.
 */
package com.zalsabex.ui.view.boarding.verification;

import android.view.View;

final class FacebookVerifyClickListener implements View.OnClickListener {

    final BTRegistrationVerifyFacebookView facebookView;
    
    FacebookVerifyClickListener (BTRegistrationVerifyFacebookView _view) {
        facebookView = _view;
    }
    
    @Override
    public final void onClick(View v) {
        BTAccountVerificationActivity activity = (BTAccountVerificationActivity)facebookView.getActivity();
        activity.verifyWithFacebook();
    }
}
