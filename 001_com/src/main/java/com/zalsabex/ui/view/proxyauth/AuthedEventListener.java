/*
 * Main-thread bus listener for authed_event that unregisters itself and opens the permission
 * screen with the activity's intent.
 */
package com.zalsabex.ui.view.proxyauth;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;

final class AuthedEventListener
        extends MainThreadListener
{

    AuthedEventListener ( BTProxyAuthActivity btproxyauthactivity  )
    {
        activity = btproxyauthactivity;
    }

    public final void onEvent( BusEvent event )
    {
        // Unregistering first makes the handler one-shot until onResume registers it again, so
        // repeated events do not launch duplicate permission screens.
        EventBus2.getNetworkBus().unregisterListener("authed_event", activity.authedEventListener);
        activity.startProxyPermissionAuth(activity.getIntent());
    }

    private final BTProxyAuthActivity activity;
}
