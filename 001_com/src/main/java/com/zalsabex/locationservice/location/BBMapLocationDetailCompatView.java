/*
 * Shows one location on a bundled HTML map page in a WebView, for use when the map-based detail
 * view is not chosen. The constructor stores the coordinates and title and then runs onViewInit.
 * onViewInit sets up the action bar, adds the WebView to the layout's container and loads the page
 * with a centring script handed to the page client. addWhisperTimer puts a countdown in the action
 * bar and registers this view for expiry, and when the timer expires the activity closes.
 * onDestroy releases the WebView.
 */
package com.zalsabex.locationservice.location;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.zalsabex.locationservice.LayoutIds;
import com.zalsabex.locationservice.LocationServiceViewIds;
import com.zalsabex.locationservice.StringIds;
import com.veltenex.WhisperTimerCallback;
import com.veltenex.app.AppContext;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.WhisperTimerManager;
import com.veltenex.ui.base.BBBaseActionFragmentView;
import com.veltenex.ui.control.BBWhisperTimerView;

public class BBMapLocationDetailCompatView extends BBBaseActionFragmentView implements WhisperTimerCallback
{
    String title;
    GeoPoint locationInfo;
    WebView webView;

    public BBMapLocationDetailCompatView(Context context, float latitude, float longitude, String title) {
        super(context);
        this.title = title;
        // The GeoPoint is built from float coordinates, and onViewInit and getLocationInfo read
        // it.
        this.locationInfo  = new GeoPoint(latitude, longitude);
        // Runs after the fields are set, because onViewInit builds the centring URL from
        // locationInfo.
        onViewInit();
    }

    @Override
    public void onViewInit()
    {
        setCaption(ResourceUtil.getString(StringIds.text_location_detail));
        m_actionBar.setHomeAction(new CompatCloseClickListener(this));

        // whisperShown is only set by addWhisperTimer, so the directions action is skipped only on
        // an onViewInit that runs after that call.
        if(!whisperShown)
            m_actionBar.addActionItem(new CompatDirectionsAction(this));

        // The WebView is created with the application context, not the view's own context.
        webView = new WebView(AppContext.getApplication().getApplicationContext());
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        LinearLayout container = (LinearLayout) findViewById(LocationServiceViewIds.container);
        container.addView(webView);

        // centres the bundled map page on the location once it has loaded
        String url = "javascript:centerAt(" + this.locationInfo.latitude+ "," + this.locationInfo.longitude + ")";
        // JavaScript must be on, both for the page and for the centerAt call. For 51.5 and -0.12
        // the URL is javascript:centerAt(51.5,-0.12).
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl, so it is in place when the page finishes loading.
        webView.setWebViewClient(new CompatPageFinishedClient(this, url));
        webView.loadUrl("file:///android_asset/location.html");
    }

    @Override
    protected int _getContentViewId() {
        return LayoutIds.location_detail_compat_view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Children are removed before destroy. The field is then nulled, so a second onDestroy
        // skips this block.
        if(webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }

        webView = null;
    }

    /**
     * Adds a timer view to the action bar's actions row. It registers the timer as the display
     * callback and this view as the expiry listener, both under the same key.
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
        // On expiry the whole activity closes.
        getActivity().finish();
    }

    private boolean whisperShown;
    public GeoPoint getLocationInfo() {
        return locationInfo;
    }
}
