/*
 * Opens a read-only view of one location from coordinates and a title placed in the launching
 * Intent. The two static launchers differ only in the optional "whiper_key" extra and in how
 * "location_avaliable" is worked out. onCreate reads every extra back and leaves the choice of
 * view to LocationDetailViewFactory.create. The view it returns is destroyed together with the
 * activity.
 */
package com.zalsabex.locationservice.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.common.MapSupport;
import com.veltenex.geo.GeoPoint;
import com.veltenex.ui.base.BBBaseFragmentView;
import com.veltenex.ui.base.BBFragmentActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class BBMapLocationDetailActivity extends BBFragmentActivity
{
    /**
     * Set by onCreate. onDestroy checks for null before forwarding destruction.
     */
    BBBaseFragmentView contentView;

    /**
     * Launched with startActivity, so the screen returns no result. Coordinates are cast to float
     * to match getFloatExtra in onCreate.
     */
    public static void startMap(Context context, GeoPoint locationInfo) {
        Intent intent = new Intent();
        intent.setClass(context, BBMapLocationDetailActivity.class);
        intent.putExtra("latitude", (float) locationInfo.latitude);
        intent.putExtra("longitude", (float) locationInfo.longitude);
        intent.putExtra("location_title", locationInfo.title);
        boolean canLoadGoogleMap = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        intent.putExtra("location_avaliable", canLoadGoogleMap);
        context.startActivity(intent);
    }

    /**
     * Adds the whisper key under "whiper_key", which onCreate reads under the same spelling. Map
     * availability comes from MapSupport.isLocationAvailable instead of the Play services check.
     */
    public static void startMapWithWhisper(Context context, GeoPoint locationInfo, String key) {
        Intent intent = new Intent();
        intent.setClass(context, BBMapLocationDetailActivity.class);
        intent.putExtra("latitude", (float) locationInfo.latitude);
        intent.putExtra("longitude", (float) locationInfo.longitude);
        intent.putExtra("location_title", locationInfo.title);
        intent.putExtra("whiper_key", key);
        boolean canLoadGoogleMap = MapSupport.isLocationAvailable();
        intent.putExtra("location_avaliable", canLoadGoogleMap);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing coordinate extras default to 0, which places the point at latitude 0, longitude
        // 0.
        float latitude = getIntent().getFloatExtra("latitude", 0);
        float longitude = getIntent().getFloatExtra("longitude", 0);
        String title = getIntent().getStringExtra("location_title");
        // Null when the activity was started through startMap.
        String key = getIntent().getStringExtra("whiper_key");
        boolean avaliable = getIntent().getBooleanExtra("location_avaliable", false);
        // All extras, including a possibly null title and key, go to the factory, which returns
        // the view to show.
        contentView = LocationDetailViewFactory.create(this, latitude, longitude, title, avaliable, key);
        setContentView(contentView);
    }

    @Override
    protected void onDestroy() {
        if(contentView != null)
            contentView.onDestroy();

        super.onDestroy();
    }
}
