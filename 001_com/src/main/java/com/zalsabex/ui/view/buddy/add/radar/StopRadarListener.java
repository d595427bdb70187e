/*
 * On a stop event, cancels the radar poll runnable and then shows error code 4098 through the
 * radar view's showError.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class StopRadarListener extends MainThreadListener {
    final BTBuddyRadarView radarView;
    StopRadarListener(BTBuddyRadarView radarview){
        super();
        radarView = radarview;
    }
    @Override
    public final void onEvent(BusEvent busEvent) {
        radarView.pollRunnable.cancelRunnable();
        radarView.showError(4098);
    }
}
