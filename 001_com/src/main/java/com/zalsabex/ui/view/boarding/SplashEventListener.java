/*
 * Handles a login result code on the splash screen once; the activity's passcodeChecked flag makes
 * later fires return at once. The first fire cancels any pending fake login. Code 12 then logs out
 * and shows the splash logout popup, code 1 logs out and shows the banned-user error popup, and
 * other codes do nothing more.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;
import com.zalsabex.login.FakeLoginManager;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.LogoutPopupManager;
import com.veltenex.notify.Listener;

final class SplashEventListener
        implements Listener {

    final BTSplashActivity activity;

    SplashEventListener(BTSplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void fire(final Object data) {
        if (activity.passcodeChecked) {
            return;
        }
        activity.passcodeChecked = true;
        FakeLoginManager.getInstance().cancelPendingLogin();

        // data must be a non-null Integer, because it is cast and unboxed here.
        final int errorCode = (Integer) data;
        if (errorCode == 12) {
            LogoutManager.getInstance().logout2();
            BTSplashActivity.showLogoutPopup(activity);
        }
        else if (errorCode == 1) {
            LogoutManager.getInstance().logout2();
            LogoutPopupManager.getInstance().showErrorPopup(R.string.hud_login_error_banned_user);
        }
    }

}
