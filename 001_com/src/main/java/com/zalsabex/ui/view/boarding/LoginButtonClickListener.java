/*
 * Starts the activity's Facebook login when clicked; it holds nothing but the activity reference.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class LoginButtonClickListener implements View.OnClickListener {

    final BTQuickLoginActivity activity;

    LoginButtonClickListener(BTQuickLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loginWithFacebook();
    }
}
