/*
 * When the radar bubble animation ends, resets the radar view, marks it idle, and removes the
 * view's animationEndListener from the network bus so the reset is not repeated by that
 * registration.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;

final class AnimationEndListener extends MainThreadListener {
    final BTBuddyRadarView radarView;
    AnimationEndListener(BTBuddyRadarView radarview){
        super();
        radarView = radarview;
    }
    @Override
    public final void onEvent(BusEvent busEvent) {
        radarView.resetView();
        radarView.setIdle(true);
        EventBus2.getNetworkBus().unregisterListener("on_radar_bubble_animation_end", radarView.animationEndListener);
    }
}
