/*
 * Copies the radar view's targetState into currentState when they differ; unlike the other radar
 * listeners it extends AnyThreadListener rather than MainThreadListener.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.notify.bus.AnyThreadListener;
import com.veltenex.notify.bus.BusEvent;

final class SyncStateListener extends AnyThreadListener {
    final BTBuddyRadarView radarView;
    SyncStateListener(BTBuddyRadarView radarview){
        super();
        radarView = radarview;
    }
    @Override
    public final void onEvent(BusEvent busEvent) {
        if (radarView.currentState != radarView.targetState) {
            radarView.currentState = radarView.targetState;
        }
    }
}
