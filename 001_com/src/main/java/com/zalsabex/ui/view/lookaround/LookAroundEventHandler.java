/*
 * On each bus event, it refreshes the location if this is the first load. Later events refresh
 * only if more than an hour has passed since the last look-around. In that case, an invisible user
 * sees the empty location state and the refresh indicator is stopped instead.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.manager.PrivacySettings;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.log.TimeUtils;

final class LookAroundEventHandler extends MainThreadListener {
    final BTLookAroundView view;

    LookAroundEventHandler(BTLookAroundView v) {
        view = v;
    }

    @Override
    public final void onEvent(BusEvent event) {
        if (view.initialLoad) {
            view.refreshLocation();
        } else {
            //check if it's been over an hour since the last look around
            long current = TimeUtils.currentUnixSeconds();
            long manual = PrivacySettings.getInstance()._getLong("last_lookaround", 1);
            // The stored value is divided by 1000 to compare it with Unix seconds. The default 1
            // becomes 0, so with nothing stored the difference equals the current time and a
            // refresh follows.
            long lastTime = manual / 1000;
            long diff = current - lastTime;
            if (diff > 3600) {
                view.hideEmptyView();
                if (PrivacySettings.getInstance().isInvisible()) {
                    view.showEmptyLocationState();
                    view.ptrListView.onRefreshComplete();

                } else {
                    view.isLocating = false;
                    view.checkLocationAndRefresh();
                }
            }
        }
    }
}
