/*
 * Turns the reply to an IP-based location query into one IP_TO_LOCATION event on the network bus
 * for each reply that parses. The event holds a Location built from the reply's coordinates, or
 * null when the reply or its location block is missing or holds only sentinel values. Timeouts are
 * ignored.
 */
package com.zalsabex.location;

import Auth.Buddy.S2C.QueryUserLocationResponse;
import Auth.Buddy.S2C.QueryUserLocationResponse.UserLocationResponse;

import android.location.Location;
import android.text.TextUtils;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ResponseHandler;

public final class IpLocationResponseProcessor extends ResponseHandler
{
	/**
	 * The command id used to identify this protocol
	 */
    @Override
	public final int getCommand()
	{
		return 144;
	}

    /**
     * Handles request executed timeout
     */
    @Override
    protected void onTimeoutMessage(String message)
    {
        
    }
    
    @Override
    public int getErrorCommand() {
        return 0;
    }

    @Override
    protected void handleResponse(byte[] buffer, int len) throws Exception
    {
        QueryUserLocationResponse response = MediaProtocol.wire.parseFrom(buffer, 0, len, QueryUserLocationResponse.class);
        // A null reply and a missing location block both reach listeners as a null event, the same
        // event used for an invalid location.
        if (response == null || response.loc == null)
        {
            Logger.log("BBQueryUserLocationWithIpResponseProcessor failed");
            EventBus2.getNetworkBus().postEvent("IP_TO_LOCATION", new BusEvent(null));
            return;
        }
        
        UserLocationResponse info = response.loc;
        final double latitude = info.latitude;
        final double longitude = info.longitude;
        final String city = info.city;
        Logger.info("BBQueryUserLocationWithIpResponseProcessor %1$,.2f %2$,.2f %3$s", latitude, longitude, city);
        
        // Only all three sentinels together count as invalid: latitude -1, longitude -1, and an
        // empty or null city. A reply of -1, -1 with city text still yields a Location at -1, -1.
        if (latitude == -1  && longitude == -1 && TextUtils.isEmpty(city))
        {
            Logger.log("BBQueryUserLocationWithIpResponseProcessor invalid longitude and latitude");
            EventBus2.getNetworkBus().postEvent("IP_TO_LOCATION", new BusEvent(null));
        }
        else
        {
            // The city is logged but is not put into the Location.
            Location location = new Location("iplocation");
            location.setLongitude(longitude);
            location.setLatitude(latitude);
            EventBus2.getNetworkBus().postEvent("IP_TO_LOCATION", new BusEvent(location));
        }
    }
}
