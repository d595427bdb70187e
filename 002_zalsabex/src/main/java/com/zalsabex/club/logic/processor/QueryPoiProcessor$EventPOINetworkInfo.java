/*
 * Event carrying the request id, error code and point list from a point-of-interest query, as
 * posted under POI_INFO_LOAD.
 */
package com.zalsabex.club.logic.processor;

import PBData.bee_club_db.Poi;

import com.veltenex.event.bus.model.RequestEvent;

import java.util.List;

import okio.ByteString;

public class QueryPoiProcessor$EventPOINetworkInfo extends RequestEvent
{
    public final List<Poi> pois;
    
    public QueryPoiProcessor$EventPOINetworkInfo(final ByteString requestId, final int errorCode, final List<Poi> pois)
    {
        super(requestId, errorCode);
        this.pois = pois;
    }
}
