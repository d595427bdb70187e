/*
 * On click, starts BTRegistrationActivity through its startLogin entry point, with the quick-login
 * activity as the launcher.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class RegisterClickListener implements View.OnClickListener {
    final BTQuickLoginActivity activity;

    RegisterClickListener(BTQuickLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BTRegistrationActivity.startLogin(activity);
    }
}
