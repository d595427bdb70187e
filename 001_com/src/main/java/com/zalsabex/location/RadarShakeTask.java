/*
 * Runs on the background executor for a shake reply, hands its users and request id to the radar
 * manager, and posts on_radar_mobile only when the manager returns true.
 */
package com.zalsabex.location;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.zalsabex.features.RadarManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

final class RadarShakeTask implements Runnable
{
    final LocationResponseProcessor owner;
    final MobileUserLocationResponse response;

    RadarShakeTask(LocationResponseProcessor owner, MobileUserLocationResponse response) {
        this.owner = owner;
        this.response = response;
    }


    @Override
    public final void run()
    {
        if (RadarManager.getInstance().handleLocationResponse(response.User, response.RequestId))
        {
            EventBus2.getNetworkBus().postEvent("on_radar_mobile", new BusEvent());
        }
    }

}
