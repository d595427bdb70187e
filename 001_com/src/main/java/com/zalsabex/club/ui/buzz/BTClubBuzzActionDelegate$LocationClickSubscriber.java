/*
 * Opens the map location detail screen for a location-click event, whose data must be a GeoPoint;
 * any other non-null type fails the cast, and null goes straight to startMap.
 */
package com.zalsabex.club.ui.buzz;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;
import com.veltenex.geo.GeoPoint;

class BTClubBuzzActionDelegate$LocationClickSubscriber implements Subscriber {
    
    final BTClubBuzzActionDelegate this$0;
    
    BTClubBuzzActionDelegate$LocationClickSubscriber(BTClubBuzzActionDelegate delegate) {
        this.this$0 = delegate;
    }

    @Override
    public void onEvent(Event evt) {
        BBMapLocationDetailActivity.startMap(this$0.getContext(), (GeoPoint)evt.data);
    }
}
