/*
 * Settles the radar view after a location result: clears loading, resets the radar when the app is
 * in the background, then chooses idle, deferred idle or scanning.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.manager.AppStateManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;

final class LocationResultListener extends MainThreadListener {
    final BTBuddyRadarView radarView;
    LocationResultListener(BTBuddyRadarView radarview){
        super();
        radarView = radarview;
    }
    @Override
    public final void onEvent(BusEvent busEvent) {
        radarView.setLoading(false);
        if (!AppStateManager.getInstance().isInForeground()) {
            radarView.resetRadar();
        }
        // With a bubble shown, a true Boolean payload or a stopped animator resets to idle now; a
        // running animation defers the reset to the animation-end event instead.
        if (radarView.hasBubble) {
            if (((Boolean) busEvent.data).booleanValue()) {
                radarView.resetView();
                radarView.setIdle(true);
            } else if (radarView.animator.isAnimating()) {
                EventBus2.getNetworkBus().registerListener("on_radar_bubble_animation_end", radarView.animationEndListener);
            } else {
                radarView.resetView();
                radarView.setIdle(true);
            }
        } else {
            radarView.setScanning(true);
        }
    }
}
