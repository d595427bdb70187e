/*
 * Title-bar action that opens a Google Maps directions URL to the detail view's location, labelled
 * with its title. It sends the intent straight to the Maps activity when DeviceUtil reports that
 * Google Maps is preferred.
 */
package com.zalsabex.locationservice.location;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalsabex.locationservice.DrawableIds;
import com.veltenex.device.DeviceUtil;
import com.veltenex.ui.control.BadgeItem;

import java.util.Locale;

final class CompatDirectionsAction extends BadgeItem {
    final BBMapLocationDetailCompatView detailView;

    CompatDirectionsAction(BBMapLocationDetailCompatView view) {
        this.detailView = view;
    }

    @Override
    public final int getDrawable() {
        return DrawableIds.titlebar_ic_menu_a;
    }

    @Override
    public final void doAction(View view) {
        // Locale.ENGLISH keeps %f printing a dot, so a latitude of 51.5 becomes 51.500000 in any
        // device locale and the URL still parses.
        String fmt = String.format(Locale.ENGLISH, "http://maps.google.com/maps?dirflg=w&daddr=%f,%f(%s)", detailView.locationInfo.latitude, detailView.locationInfo.longitude, detailView.title);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(fmt));
        // Otherwise the VIEW intent is left for the system to resolve to any handler.
        if (DeviceUtil.isGoogleMapsPreferred()) {
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        }
        this.detailView.getActivity().startActivity(intent);
    }
}
