/*
 * Starts login through Facebook from the first registration step: it hides the keyboard if it is
 * shown, marks the step as being in the login flow, logs a flow_login_fb event, records FACEBOOK
 * as the activity's password value, then hands off to FacebookManager with the step's callback.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.zalsabex.facebook.FacebookManager;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.ui.control.KeyboardUtils;

final class FacebookLoginClickListener implements View.OnClickListener {

    final BTRegistrationFirstStepView stepView;

    FacebookLoginClickListener(BTRegistrationFirstStepView bTRegistrationFirstStepView) {
        this.stepView = bTRegistrationFirstStepView;
    }

    @Override
    public final void onClick(View view) {
        if (KeyboardUtils.isSoftInputActive()) {
            KeyboardUtils.hideSoftInput(this.stepView.phoneNumberField);
        }
        // Set loginFlow first: once it is true, VerifyResponseHandler skips the password login.
        this.stepView.loginFlow = true;
        // Debug mode is switched off before the login goes on, as VerifyClickListener also does.
        AppConfig.isDebug = false;
        Logger.logEvent(this.stepView.getPhoneNumber(true), "flow_login_fb",
                MyInfoManager.getMyUserId());
        ((BTRegistrationActivity) this.stepView.getActivity()).setPasswordValue("FACEBOOK");
        FacebookManager.getInstance().logIn(this.stepView.getActivity(), this.stepView.facebookCallback);
    }
}
