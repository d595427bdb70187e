/*
 * Confirm-button handler for the logout popup. It dismisses the popup first, then sends the
 * activity to boarding or registration through showNextScreen.
 */
package com.zalsabex.ui.view.proxyauth;

import android.view.View;

import com.veltenex.ui.base.PopupHelper;

final class LogoutConfirmListener
        implements View.OnClickListener
{

    LogoutConfirmListener ( BTProxyAuthActivity btproxyauthactivity, PopupHelper popuphelper  )
    {
        activity = btproxyauthactivity;
        popup = popuphelper;
    }

    public final void onClick( View v )
    {
        popup.dismiss();
        activity.showNextScreen();
    }

    private final BTProxyAuthActivity activity;
    private final PopupHelper popup;
}
