/*
 * Forwards the Integer payload of each non-null bus event to the radar view's updateCount; a null
 * event is skipped.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class RadarCountListener extends MainThreadListener {
    final BTBuddyRadarView radarView;
    RadarCountListener(BTBuddyRadarView radarview){
        super();
        radarView = radarview;
    }
    @Override
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null) {
            radarView.updateCount((Integer) busEvent.data);
        }
    }
}
