/*
 * Shows one location on a Google map held in a SupportMapFragment from the activity's layout. The
 * constructor stores the coordinates and title before onViewInit, which sets the caption and
 * actions and asks the fragment for its map asynchronously through DetailMapReadyCallback.
 * addWhisperTimer adds a countdown to the action bar, and onTimerExpired closes the activity.
 * onDestroy drops the map and marker references.
 */
package com.zalsabex.locationservice.location;

import android.content.Context;
import android.widget.LinearLayout;

import com.zalsabex.locationservice.LayoutIds;
import com.zalsabex.locationservice.LocationServiceViewIds;
import com.zalsabex.locationservice.StringIds;
import com.veltenex.WhisperTimerCallback;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.WhisperTimerManager;
import com.veltenex.ui.base.BBBaseActionFragmentView;
import com.veltenex.ui.control.BBWhisperTimerView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

public class BBMapLocationDetailView extends BBBaseActionFragmentView implements WhisperTimerCallback
{
    float latitude;
    float longitude;
    String title;
    /**
     * This class never assigns map or marker itself. onDestroy sets both to null.
     */
    GoogleMap map;
    Marker marker;

    public BBMapLocationDetailView(Context context, float latitude, float longitude, String title) {
        super(context);
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        // Runs after the fields are set, so the map callback it starts can use them.
        onViewInit();
    }

    @Override
    public void onViewInit()
    {
        setCaption(ResourceUtil.getString(StringIds.text_location_detail));
        m_actionBar.setHomeAction(new DetailCloseClickListener(this));

        // The directions action is skipped only when addWhisperTimer ran before this onViewInit.
        if(!whisperShown)
            m_actionBar.addActionItem(new DirectionsAction(this));

        // The fragment comes from the activity's fragment manager, not from this view. A missing
        // or differently typed fragment would fail at the cast or the call.
        SupportMapFragment map = (SupportMapFragment) getActivity().getSupportFragmentManager().findFragmentById(LocationServiceViewIds.mapView);
        map.getMapAsync(new DetailMapReadyCallback(this));
    }

    @Override
    protected int _getContentViewId() {
        return LayoutIds.location_detail_view;
    }

    @Override
    public void onDestroy() {
        // The references are cleared before super.onDestroy.
        map = null;
        marker = null;
        super.onDestroy();
    }

    /**
     * Registers the timer view and this listener under one key. onTimerExpired then closes the
     * activity.
     */
    protected final void addWhisperTimer(String key)
    {
        LinearLayout view = (LinearLayout) m_actionBar.findViewById(LocationServiceViewIds.actionbar_actions);
        BBWhisperTimerView timer = new BBWhisperTimerView(getContext());
        timer.setPadding(Dimens.padding, Dimens.padding, Dimens.padding, Dimens.padding);
        view.addView(timer);
        WhisperTimerManager.getInstance().addCallback(key, timer);
        WhisperTimerManager.getInstance().addListener(key, this);

        whisperShown = true;
    }

    @Override
    public final void onTimerExpired(String key)
    {
        getActivity().finish();
    }

    private boolean whisperShown;
}
