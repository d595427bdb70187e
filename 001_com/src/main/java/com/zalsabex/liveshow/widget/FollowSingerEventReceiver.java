/*
 * Event bus receiver owned by the popup; the popup's constructor registers it and the popup
 * helper's action callback unregisters it.
 */
package com.zalsabex.liveshow.widget;

import android.content.Context;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.EventReceiver;

// Reloads the profile shortly after a follow response arrives
final class FollowSingerEventReceiver extends EventReceiver {

    final UserProfilePopup popup;

    FollowSingerEventReceiver(UserProfilePopup popup) {
        this.popup = popup;
    }

    @Override
    protected final void onEvent(Context context, Event2 event) {
        switch (event.getName()) {
            case "FollowSingerResponseEvent":
                // popupView is checked before posting, so nothing is scheduled without a view to
                // post on.
                if (popup.popupView != null) {
                    // postDelayed runs the reload one second later on the UI thread, through the
                    // popup view's handler.
                    popup.popupView.postDelayed(new FollowRefreshRunnable(this), 1000L);
                }
                break;
        }
    }

    @Override
    protected final EventFilter getFilter() {
        final EventFilter filter = new EventFilter();
        // The filter must list the same action name the switch in onEvent handles, or the event
        // never arrives.
        filter.addAction("FollowSingerResponseEvent");
        return filter;
    }
}
