/*
 * Bus listener that re-runs the profile view's refresh on every event it receives, regardless of
 * the event's contents.
 */
package com.zalsabex.ui.view.settings.profile;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ProfileRefreshEventListener extends MainThreadListener {
    final BTSettingProfileView view;

    ProfileRefreshEventListener(BTSettingProfileView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        this.view.refresh();
    }
}
