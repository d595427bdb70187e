/*
 * Runs on the background executor for a radar reply. Unlike the shake path, it first posts
 * on_radar_server_response with a null event every time. It then posts on_radar_mobile only when
 * the radar manager returns true for these users and this request id.
 */
package com.zalsabex.location;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.zalsabex.features.RadarManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;

final class RadarTask implements Runnable
{
    final LocationResponseProcessor owner;
    final MobileUserLocationResponse response;

    RadarTask(LocationResponseProcessor owner, MobileUserLocationResponse response) {
        this.owner = owner;
        this.response = response;
    }


    @Override
    public final void run()
    {
        EventBus2.post("on_radar_server_response", (BusEvent)null, BusType.NETWORK_BUS);
        if (RadarManager.getInstance().handleLocationResponse(response.User, response.RequestId))
        {
            EventBus2.getNetworkBus().postEvent("on_radar_mobile", new BusEvent());
        }
    }

}
