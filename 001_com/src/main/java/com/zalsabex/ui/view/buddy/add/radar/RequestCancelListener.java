/*
 * Casts each bus event to CommandResult and hands its request id to RadarManager.onTick; a null
 * event is skipped, and any other event type makes the cast throw ClassCastException.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.zalsabex.features.RadarManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.CommandResult;

final class RequestCancelListener extends MainThreadListener {
    final BTBuddyRadarView radarView;
    RequestCancelListener(BTBuddyRadarView radarview){
        super();
        radarView = radarview;
    }
    @Override
    public final void onEvent(BusEvent busEvent) {
        CommandResult commandResult = (CommandResult) busEvent;
        if (commandResult != null) {
            Long requestId = commandResult.mRequestId.getValue();
            RadarManager.getInstance().onTick(requestId.longValue());
        }
    }
}
