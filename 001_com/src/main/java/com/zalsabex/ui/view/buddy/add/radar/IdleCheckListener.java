/*
 * On any bus event, resets the radar through resetRadar, but only when the view's isRunning flag
 * is false, so a running radar is left alone.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class IdleCheckListener extends MainThreadListener {
    final BTBuddyRadarView radarView;
    IdleCheckListener(BTBuddyRadarView radarview){
        super();
        radarView = radarview;
    }
    @Override
    public final void onEvent(BusEvent busEvent) {
        if (!radarView.isRunning) {
            radarView.resetRadar();
        }
    }
}
