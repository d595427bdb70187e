/*
 * Posts an on_radar_restart event with no payload on the network bus when the restart button is
 * clicked.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

final class RadarRestartClickListener implements android.view.View.OnClickListener
{
    final RadarRestartAnimationListener parentListener;

    RadarRestartClickListener(RadarRestartAnimationListener radarrestartanimationlistener)
    {
        parentListener = radarrestartanimationlistener;
    }

    public final void onClick(View view)
    {
        // The event carries a null BusEvent, so subscribers must not read a payload from it.
        EventBus2.getNetworkBus().postEvent("on_radar_restart", (BusEvent)null);
    }
}
