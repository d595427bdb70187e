/*
 * Starts the place-picking screen for a result with request code 1041 and builds its content in
 * onCreate. Both launchers check whether Google Play services report SUCCESS and store that as the
 * "location_avaliable" extra. onCreate reads the extra back to choose between the map-based select
 * view and the compat view. The view it creates is kept so that onDestroy can pass destruction on
 * to it.
 */
package com.zalsabex.locationservice.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseFragmentView;
import com.veltenex.ui.base.BBFragmentActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class BBMapLocationActivity extends BBFragmentActivity
{
    /**
     * Null until onCreate assigns it, which is why onDestroy checks it first.
     */
    private BBBaseFragmentView contentView;
    public static void startMap(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, BBMapLocationActivity.class);
        // Play services must report exactly SUCCESS. Any other status sends onCreate down the
        // compat-view branch.
        boolean canLoadGoogleMap = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
        intent.putExtra("location_avaliable", canLoadGoogleMap);
        // The caller's onActivityResult sees request code 1041. The compat view answers with
        // result code -1 and a "location" extra.
        activity.startActivityForResult(intent, 1041);
    }

    /** Opens the map to pick a place (mode 0, the buzz post's location row). */
    public static void start(Activity activity, int mode) {
        startMap(activity);
    }

    /**
     * Same launch as startMap, plus the chosen GeocodeCallback sent as its ordinal. onCreate turns
     * the ordinal back into a constant, so both sides rely on the same enum order.
     */
    public static void startMapWithGeocode(Activity activity, GeocodeCallback geocode) {
        Intent intent = new Intent();
        intent.setClass(activity, BBMapLocationActivity.class);
        boolean canLoadGoogleMap = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
        intent.putExtra("location_avaliable", canLoadGoogleMap);
        intent.putExtra("geocode", geocode.ordinal());
        activity.startActivityForResult(intent, 1041);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean avaliable = this.getIntent().getBooleanExtra("location_avaliable", false);
        // A launch through startMap has no "geocode" extra, so the FULL constant's ordinal is the
        // default.
        int g = getIntent().getIntExtra("geocode", GeocodeCallback.FULL.ordinal());
        // An ordinal outside values() would throw ArrayIndexOutOfBoundsException here.
        GeocodeCallback geocodeCallback = GeocodeCallback.values()[g];

        // With no "location_avaliable" extra the default is false, which picks
        // BBMapLocationSelectCompatView. Only the map view receives the geocode choice.
        this.contentView = avaliable ?
                new BBMapLocationSelectView(this, geocodeCallback) :
                new BBMapLocationSelectCompatView(this);
        setContentView(this.contentView);
    }

    @Override
    protected void onPermissionCancelled() {
        super.onPermissionCancelled();
        // When the permission request is cancelled the screen closes, because it cannot locate
        // anything.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Any displayed op overlay is hidden first. Back then always finishes without calling
        // super.onBackPressed, so no result is set here.
        if (_isOpDisplayed()) {
            _hideOp();
        }

        finish();
    }

    @Override
    protected void onDestroy() {
        if(contentView != null)
            contentView.onDestroy();
        super.onDestroy();
    }
}
