/*
 * Lets the user pick a place from nearby addresses when the map-based select view is not used. The
 * constructor registers permission event listeners, builds a 300 dp map WebView above the address
 * list and starts a single location request, asking for permissions if that throws. The static
 * helpers act on a given view for code in this package: one returns the selection to the calling
 * activity, one shows a message and one loads the map page. onDestroy releases the WebView and
 * unregisters the same listener instances it registered.
 */
package com.zalsabex.locationservice.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalsabex.locationservice.LayoutIds;
import com.zalsabex.locationservice.LocationServiceViewIds;
import com.zalsabex.locationservice.StringIds;
import com.veltenex.app.AppContext;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.ui.base.BBBaseActionFragmentView;

import java.util.ArrayList;
import java.util.List;

public class BBMapLocationSelectCompatView extends BBBaseActionFragmentView
{
    /**
     * Null until the user picks an address. sendSelectedLocation shows a toast in that case.
     */
    GeoPoint selectedLocation;
    ListView resultList;
    WebView mapWebView;
    List<String> addressList = new ArrayList();
    /**
     * Kept in fields so that onDestroy can remove and unregister the exact instances registered in
     * the constructor.
     */
    private LocationRequestListener locationListener = new SelectCompatLocationListener(this);
    MainThreadListener denyListener = new SelectCompatCloseEventHandler(this);
    MainThreadListener grantedListener = new SelectCompatActionEventHandler(this);
    AddressListAdapter adapter;

    /**
     * With no selection the user gets a toast. A selection whose address is null or empty does
     * nothing, so the screen stays open. Only a selection with an address is returned, with result code -1
     * (Activity.RESULT_OK).
     */
    static void sendSelectedLocation(BBMapLocationSelectCompatView view) {
        if (view.selectedLocation == null) {
            ToastManager.showToastRes(StringIds.label_locate_position);
        } else if (!TextUtils.isEmpty(view.selectedLocation.address)) {
            Intent intent = new Intent();
            // The location travels as the string from toTransferString under the "location" extra.
            intent.putExtra("location", view.selectedLocation.toTransferString());
            view.getActivity().setResult(-1, intent);
            view.finishActivity();
        }
    }

    static void showMessage(BBMapLocationSelectCompatView view, String message, boolean ignored) {
        // The message goes to the same op overlay the constructor uses, always with true.
        view._displayOp(message, true);
    }

    static void loadMapPage(BBMapLocationSelectCompatView view) {
        // The client is set before loadUrl, so it is attached when the page finishes.
        view.mapWebView.setWebViewClient(new SelectCompatPageFinishedClient(view));
        view.mapWebView.loadUrl("file:///android_asset/location.html");
    }

    public BBMapLocationSelectCompatView(Context context) {
        super(context);
        // Each registration here is matched by an unregister in onDestroy under the same event
        // name.
        EventBus2.getNetworkBus().registerListener("PERMISSION_LOCATION_DENY", denyListener);
        EventBus2.getNetworkBus().registerListener("PERMISSION_LOCATION_GRANTED", this.grantedListener);
        this.setCaption(ResourceUtil.getString(StringIds.label_choose_location));
        this.m_actionBar.setHomeAction(new SelectCompatCloseClickListener(this));
        this.m_actionBar.addActionItem(new SelectCompatSendAction(this));

        // Must run before the map is inserted, because the map goes into this list's parent.
        resultList = (ListView) findViewById(LocationServiceViewIds.list_address_result);

        Context context2 = AppContext.getApplication().getApplicationContext();
        mapWebView = new WebView(context2);

        DensityUtil.getInstance();
        // The map is full width and 300 dp tall. dpToPx turns 300 dp into pixels for the current
        // screen.
        mapWebView.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(300)));

        mapWebView.getSettings().setJavaScriptEnabled(true);
        ((LinearLayout) resultList.getParent()).addView(mapWebView, 0);
        // The identifying message stays shown while the first location is requested.
        _displayOp(ResourceUtil.getString(StringIds.label_identify_location), true);

        try {
            // keeps the catch clause reachable for the checked exception
            if (false) {
                throw (PermissionCheckException) null;
            }
            // startLocationUpdates declares PermissionCheckException, so a permission failure
            // lands in the catch.
            startLocationUpdates();
        } catch (PermissionCheckException e) {
            Logger.log(e);
            // The cast requires the view's context to be an Activity.
            Activity activity = (Activity) this.getContext();
            String hint = PermissionUtil.locationHint;
            // The bus listeners registered above handle the PERMISSION_LOCATION_GRANTED and
            // PERMISSION_LOCATION_DENY events.
            PermissionUtil.requestPermissions(activity, PermissionUtil.locationPermissions);
        }

        // Single-choice mode keeps at most one address row checked.
        resultList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        adapter = new AddressListAdapter(this, (byte) 0);
        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener(new AddressItemClickListener(this));
    }

    @Override
    protected int _getContentViewId() {
        return LayoutIds.location_selection_compat_view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The selection is cleared before the WebView is destroyed and the listeners are removed.
        selectedLocation = null;
        if(mapWebView != null) {
            mapWebView.removeAllViews();
            mapWebView.destroy();
        }

        mapWebView = null;
        // The same listener instance passed to requestLocation is removed here.
        LocationService.getInstance().removeListener(locationListener);
        EventBus2.getNetworkBus().unregisterListener("PERMISSION_LOCATION_DENY", denyListener);
        EventBus2.getNetworkBus().unregisterListener("PERMISSION_LOCATION_GRANTED", grantedListener);
    }

    final void startLocationUpdates() throws PermissionCheckException
    {
        // Both flags are set on the shared LocationService before the request, so this request
        // uses neither high accuracy nor low power.
        LocationService.getInstance().setHighAccuracy(false);
        LocationService.getInstance().setLowPower(false);
        LocationService.getInstance().requestLocation(this.locationListener);
    }

}
