/*
 * Stores a bus event's Boolean payload in the radar view's resultFlag, which RadarLocationListener
 * checks before sending; a null event or payload leaves the flag unchanged.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ToggleStateListener extends MainThreadListener {
    final BTBuddyRadarView radarView;
    ToggleStateListener(BTBuddyRadarView radarview){
        super();
        radarView = radarview;
    }
    @Override
    public final void onEvent(BusEvent busEvent) {
        if (!(busEvent == null || busEvent.data == null)) {
            radarView.resultFlag = (Boolean) busEvent.data;
        }
    }
}
