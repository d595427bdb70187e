/*
 * On a manual restart event, logs the reason and calls startRadar on the view, without the started
 * check that NetworkChangeListener makes.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class RestartRadarListener extends MainThreadListener {
    final BTBuddyRadarView radarView;
    RestartRadarListener(BTBuddyRadarView radarview){
        super();
        radarView = radarview;
    }
    @Override
    public final void onEvent(BusEvent busEvent) {
        Logger.d("start radar due to manually restart");
        radarView.startRadar();
    }
}
