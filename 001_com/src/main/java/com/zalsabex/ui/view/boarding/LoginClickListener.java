/*
 * Handles the login button on the boarding screen, and does nothing unless attemptOwnership
 * returns true. It then reports the tap to leftActionTapped with true, starts the next activity,
 * and logs RE_LOGIN or NEW_LOGIN under flow_login. Finally it finishes the boarding activity
 * unless proxyAuth is set.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.manager.MyInfoManager;
import com.veltenex.log.Logger;

final class LoginClickListener
        implements View.OnClickListener {

    final BTBoardingActivity owner;

    LoginClickListener(final BTBoardingActivity view) {
        owner = view;
    }

    @Override
    public final void onClick(final View view) {
        if (!owner.attemptOwnership()) {
            return;
        }
        owner.leftActionTapped(true);
        owner.onStartActivity();

        Logger.logEvent(owner.anyUserLoggedInBefore ? "RE_LOGIN" : "NEW_LOGIN", "flow_login", MyInfoManager.getMyUserId());

        if (!owner.proxyAuth) {
            owner.finish();
        }
    }

}
