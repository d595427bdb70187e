/*
 * Handles auth errors from the chat manager's notifier while BTProxyAuthActivity is registered. It
 * acts only on the first event: it cancels any pending fake login and logs out. Error code 12
 * shows a logout popup whose confirm button moves on to the next screen; any other code logs the
 * error and moves on at once.
 */
package com.zalsabex.ui.view.proxyauth;

import android.view.ViewGroup;

import com.zalsabex.login.FakeLoginManager;
import com.veltenex.log.Logger;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.LogoutManager;
import com.veltenex.notify.Listener;
import com.veltenex.ui.base.PopupHelper;

final class AuthSplashCallback
        implements Listener
{

    AuthSplashCallback ( BTProxyAuthActivity btproxyauthactivity  )
    {
        activity = btproxyauthactivity;
    }

    public final void fire( Object event )
    {
        // authHandled latches to true, so later error events for the same activity are ignored.
        if (!activity.authHandled)
        {
            activity.authHandled = true;
            FakeLoginManager.getInstance().cancelPendingLogin();
            // The event must be an Integer error code; any other type throws ClassCastException.
            int errorCode = ((Integer)event).intValue();
            if (errorCode == 12)
            {
                ViewGroup group = (ViewGroup)activity.getLayoutInflater().inflate(com.zalsabex.R.layout.bt_on_logout_popup, null, true);
                PopupHelper popupHelper = new PopupHelper(group);
                ViewUtils.setClickListenerById(group, com.zalsabex.R.id.confirm_btn, new LogoutConfirmListener(activity, popupHelper));
                // The popup is anchored to the splash view, and showNextScreen waits until
                // LogoutConfirmListener is clicked.
                popupHelper.show(activity.findViewById(com.zalsabex.R.id.splash_view));
                // Logout runs as soon as the popup is shown, not when it is confirmed.
                LogoutManager.getInstance().logout2();
            } else
            {
                Logger.d("splash failed authentication - error code %d", Integer.valueOf(errorCode));
                activity.showNextScreen();
                LogoutManager.getInstance().logout2();
            }
        }
    }

    private final BTProxyAuthActivity activity;
}
