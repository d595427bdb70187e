/*
 * Main-thread listener for the authed event. On any event it unregisters the activity's
 * authedEventListener from the network bus under authed_event, then resumes the activity's last
 * screen.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;

final class SplashAuthEventHandler
        extends MainThreadListener {

    final BTSplashActivity activity;

    SplashAuthEventHandler(BTSplashActivity splashActivity) {
        super();
        activity = splashActivity;
    }

    @Override
    public final void onEvent(final BusEvent event) {
        EventBus2.getNetworkBus().unregisterListener("authed_event", activity.authedEventListener);
        activity.resumeLastActivity();
    }

}
