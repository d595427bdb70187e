/*
 * Home button of the password screen. It hides the keyboard from whichever password input has
 * focus, then closes through the view's finishActivity. It is not installed in forced mode.
 */
package com.zalsabex.ui.view.settings.account;

import android.view.View;

import com.veltenex.ui.control.KeyboardUtils;

final class HomeActionClickListener implements View.OnClickListener {
    final BTLinkPasswordView view;

    HomeActionClickListener(BTLinkPasswordView btLinkPasswordActivityView) {
        this.view = btLinkPasswordActivityView;
    }

    @Override
    public final void onClick(View v) {
        if (view.newPasswordInput.isFocused()) {
            KeyboardUtils.hideSoftInput(view.newPasswordInput);
        }
        else if (view.confirmPasswordInput.isFocused()) {
            KeyboardUtils.hideSoftInput(view.confirmPasswordInput);
        }
        this.view.finishActivity();
    }
}
