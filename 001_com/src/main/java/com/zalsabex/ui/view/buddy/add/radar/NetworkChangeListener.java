/*
 * On a network change, starts the radar if it has not started yet; otherwise rechecks permission
 * and restarts the poll cycle.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.log.Logger;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.permission.PermissionCheckException;

final class NetworkChangeListener extends MainThreadListener {
    final BTBuddyRadarView radarView;
    NetworkChangeListener(BTBuddyRadarView radarview){
        super();
        radarView = radarview;
    }
    @Override
    public final void onEvent(BusEvent busEvent) {
        if (!radarView.started) {
            Logger.d("start radar due to network change");
            radarView.startRadar();
        } else {
            try {
                // A failed permission check is logged and the poll is still rescheduled.
                radarView.ensurePermission();
            } catch (PermissionCheckException e) {
                Logger.logException(e);
            }
            // Cancelling first keeps one pending poll: the runnable is scheduled again to fire
            // after pollIntervalMs and then re-enabled.
            LoopScheduler.getInstance().cancel(radarView.pollRunnable);
            LoopScheduler.getInstance().schedule(radarView.pollRunnable, radarView.pollIntervalMs);
            radarView.pollRunnable.enableRunnable();
        }
    }
}
