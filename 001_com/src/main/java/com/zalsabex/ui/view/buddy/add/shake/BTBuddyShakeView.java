/*
 * Drives the shake search screen. startShake clears the list, shows the searching hint and a flake
 * animation, then asks LocationService for a forced-fresh location. onLocationResult takes that
 * position, sends the shake and posts a delayed poll task. showUsers and showStatus decide between
 * the user list and a status message, and showStatus does nothing while the adapter has items.
 * onShowView and onHideView pair the poller and the list-change listener, and onDestroy drops the
 * location callback, the pending poll and the radar results.
 */
package com.zalsabex.ui.view.buddy.add.shake;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.features.RadarManager;
import com.zalsabex.locationservice.location.LocationRequestListener;
import com.zalsabex.locationservice.location.LocationPoller;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.locationservice.location.ShakeListener;
import com.veltenex.app.AppContext;
import com.veltenex.location.LocationInfo;
import com.veltenex.loop.MainLoop;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.network.NetworkUtil;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventListener;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.util.ResUtil;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBFlakeAnimationView;

/**
 * Shake screen. A shake clears the list and asks LocationService for a fresh position. The
 * position is sent through RadarManager (the shake answer comes back into its results), and the screen then shows matching users or a status
 * message.
 */
public class BTBuddyShakeView extends BBBaseCloseActionView implements ShakeListener
{

    private ListView userList;
    private BuddyShakeAdapter buddyAdapter;
    TextView resultText;
    private View emptyView;
    Button actionButton;
    int lastStatus = 0;
    /**
     * Set when a location request starts, and startShake ignores shakes while it is true;
     * clearLocating resets it.
     */
    boolean isLocating = false;
    /**
     * flakeView is the animation added to relativeLayout during a search, and flakeAttached
     * records whether it is in the layout now, so removeFlake removes it only once.
     */
    View flakeView = null;
    boolean flakeAttached = false;
    private EventListener dataChangeListener = new ShakeDataListener(this);
    private EventListener notificationListener = new ShakeNotificationListener(this);
    private LocationRequestListener locationCallback = new ShakeLocationListener(this);
    /**
     * Each helper is built with this view. The same poll task instance is posted after a shake
     * request and removed on failure or destroy, so remove(locationPollTask) cancels exactly what
     * was posted.
     */
    Runnable locationPollTask = new ShakeLocationPollTask(this);

    // Sends the shake request for the given location and schedules a result poll, or shows the network error
    static void onLocationResult(BTBuddyShakeView view, LocationInfo location)
    {
        view.setLocation(location);
        if (RadarManager.getInstance().requestShake(location))
        {
            // The poll is delayed 15000 ms on a slow network and 10000 ms otherwise.
            MainLoop.getInstance().postDelayed(view.locationPollTask, NetworkUtil.isSlowNetwork(view.getContext()) ? 15000 : 10000);
        } else
        {
            // requestShake returned false: show the network-check text (case 4098 in showStatus)
            // and cancel any poll still pending from an earlier shake.
            view.showStatus(4098);
            MainLoop.getInstance().remove(view.locationPollTask);
        }
    }

    /**
     * Resets isLocating so startShake accepts the next shake; the method always returns false.
     */
    static boolean clearLocating(BTBuddyShakeView view, boolean locating)
    {
        view.isLocating = false;
        return false;
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_buddy_shake;
    }

    public BTBuddyShakeView(Context context)
    {
        super(context);
        // ViewGroups skip their own drawing by default; clearing the flag lets this view's onDraw
        // run.
        setWillNotDraw(false);
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        setCaption(ResUtil.getString(R.string.title_shake));
        userList = (ListView) findViewById(R.id.user_list);
        buddyAdapter = new BuddyShakeAdapter();
        buddyAdapter.attach(userList, this);
        resultText = (TextView) findViewById(R.id.text_result);
        emptyView = findViewById(R.id.empty_view);
        actionButton = (Button) findViewById(R.id.btn_action);
        // The poller gets the application context rather than the activity, plus 1000L and this
        // view; onShowView builds it again if onDestroy has nulled it.
        locationPoller = new LocationPoller(AppContext.getApplication().getApplicationContext(), 1000L, this);
        // Extras from startWithLocation carry a position. Extras from start hold only start_shake,
        // so both coordinates read as 0.0 (getFloat's default) and the block is skipped.
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null)
        {
            LocationInfo location = new LocationInfo();
            location.latitude = extras.getFloat("latitude");
            location.longitude = extras.getFloat("longitude");
            if (location.latitude != 0.0f || location.longitude != 0.0f)
            {
                setLocation(location);
                showUsers();
                if (RadarManager.getInstance().getUsers().size() <= 0)
                {
                    showStatus(1211);
                }
            }
        }
    }

    /**
     * Removes the animation, reloads the adapter, then shows the list from its top with the hint
     * text, or the no-user status (1211) when nothing loaded. Does nothing while the adapter is
     * null, before onViewInit or after onDestroy.
     */
    public final void showUsers()
    {
        if (buddyAdapter != null)
        {
            removeFlake();
            buddyAdapter.reload();
            if (buddyAdapter.getItemCount() <= 0)
            {
                showStatus(1211);
            } else
            {
                emptyView.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
                resultText.setText(R.string.text_shake_hint);
                userList.setVisibility(View.VISIBLE);
                userList.setSelection(0);
            }
        }
    }

    /**
     * Acts only while the list is empty or the adapter is gone, so a status never replaces users
     * already on screen. It hides the list and button, removes the animation, sets icon, text and
     * background for the code, and always shows the empty view. Codes 4099, 4100 and 4101 also
     * show the action button; an unknown code leaves the previous text but still shows the empty
     * view.
     */
    public final void showStatus(int toStatus)
    {
        if (buddyAdapter == null || buddyAdapter.getItemCount() <= 0)
        {
            actionButton.setVisibility(View.GONE);
            userList.setVisibility(View.GONE);
            removeFlake();
            switch (toStatus)
            {
                case 4099:
                case 4100:
                    resultText.setCompoundDrawablesWithIntrinsicBounds(null, ResUtil.getDrawable(R.drawable.location_img), null, null);
                    resultText.setText(R.string.label_turn_on_location_shake);
                    // -1 as an ARGB int is opaque white; the shake-icon cases below use 0, which
                    // is transparent.
                    resultText.setBackgroundColor(-1);
                    actionButton.setVisibility(View.VISIBLE);
                    // Each call sets a new listener, replacing the one from an earlier status.
                    actionButton.setOnClickListener(new ShakeTurnOnListener(this));
                    break;

                case 4101:
                    resultText.setCompoundDrawablesWithIntrinsicBounds(null, ResUtil.getDrawable(R.drawable.location_img), null, null);
                    resultText.setBackgroundColor(-1);
                    resultText.setText(R.string.label_turn_on_location_tips);
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setOnClickListener(new ShakeLocationTipsListener(this));
                    break;

                case 4097:
                    resultText.setCompoundDrawablesWithIntrinsicBounds(null, ResUtil.getDrawable(R.drawable.location_img), null, null);
                    resultText.setBackgroundColor(-1);
                    resultText.setText(R.string.label_unable_get_location);
                    break;

                case 1212:
                    resultText.setCompoundDrawablesWithIntrinsicBounds(null, ResUtil.getDrawable(R.drawable.icon_shake), null, null);
                    resultText.setText(R.string.text_shake_hint);
                    resultText.setBackgroundColor(0);
                    break;

                case 1211:
                    resultText.setCompoundDrawablesWithIntrinsicBounds(null, ResUtil.getDrawable(R.drawable.icon_shake), null, null);
                    resultText.setText(R.string.label_shake_no_user);
                    resultText.setBackgroundColor(0);
                    break;

                case 4098:
                    resultText.setCompoundDrawablesWithIntrinsicBounds(null, ResUtil.getDrawable(R.drawable.icon_shake), null, null);
                    resultText.setText(R.string.text_please_check_network_connection);
                    resultText.setBackgroundColor(0);
                    break;

                default:
                    break;
            }
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public final void removeFlake()
    {
        // The flag check lets showUsers, showStatus and onLocationResult paths all call this
        // freely; only the first call after attaching removes the view.
        if (flakeView != null && flakeAttached)
        {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.relativeLayout);
            layout.removeView(flakeView);
            flakeAttached = false;
        }
    }

    /**
     * Passes the position to the adapter; ignored once onDestroy has nulled it.
     */
    public void setLocation(LocationInfo locationInfo)
    {
        if (buddyAdapter != null)
        {
            buddyAdapter.setLocation(locationInfo);
        }
    }

    @Override
    public final void startShake()
    {
        // Ignores shakes while a request is in flight and once the activity is gone or finishing.
        if (!isLocating && getActivity() != null && !getActivity().isFinishing())
        {
            // The returned instance is not used here; isLocationEnabled below is a static call.
            LocationService.getInstance();
            // With location off, or the "location" privacy setting false (default true), a shake
            // does nothing; onShowView is where those states get their messages.
            if (LocationService.isLocationEnabled() && PrivacySettings.getInstance()._getBoolean("location", true))
            {
                if (!NetworkUtil.isConnected())
                {
                    // The list is cleared first because showStatus only acts on an empty list;
                    // without this the network text would not appear over old results.
                    buddyAdapter.clear();
                    showStatus(4098);
                } else
                {
                    isLocating = true;
                    // Cleared for the same reason, so the searching hint (1212) replaces any
                    // earlier users.
                    buddyAdapter.clear();
                    showStatus(1212);
                    // Skips the recent fix so each shake is sent with a fresh location.
                    LocationService.getInstance().setForceRefresh(true);
                    try
                    {
                        LocationService.getInstance().requestLocation(locationCallback);
                    } catch (PermissionCheckException e)
                    {
                        // A permission failure is reported through the location callback's error
                        // path with 4097, the code showStatus maps to the unable-to-get-location
                        // text.
                        locationCallback.onError(4097);
                    }
                    // The animation is added over relativeLayout and stays until removeFlake runs
                    // when a result or status arrives.
                    flakeView = new BBFlakeAnimationView(getContext(), R.drawable.icon_flake);
                    if (!flakeAttached)
                    {
                        RelativeLayout layout = (RelativeLayout) findViewById(R.id.relativeLayout);
                        layout.addView(flakeView);
                        flakeAttached = true;
                    }
                }
            }
        }
    }

    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        // Event name, listener and bus must match the unregister in onFreeBBNotification for the
        // listener to be removed.
        register("on_radar_mobile", notificationListener, BusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        unregister("on_radar_mobile", notificationListener, BusType.NETWORK_BUS);
    }

    private LocationPoller locationPoller;

    @Override
    public void onShowView()
    {
        super.onShowView();
        // Rebuilt here because onDestroy nulls it; onHideView stops it each time the view hides.
        if (locationPoller == null)
        {
            locationPoller = new LocationPoller(AppContext.getApplication().getApplicationContext(), 1000L, this);
        }
        locationPoller.start();
        // Paired with the unregister in onHideView, so list-change events arrive only while the
        // view is shown.
        register("buddy_list_change", dataChangeListener, BusType.NETWORK_BUS);
        LocationService.getInstance();
        if (LocationService.isLocationEnabled())
        {
            if (PrivacySettings.getInstance()._getBoolean("location", true))
            {
                Bundle extras = getActivity().getIntent().getExtras();
                // A shake starts on its own only when the extras ask for it (getBoolean reads
                // false when the key is missing) and the list is still empty; otherwise the idle
                // hint (1212) shows.
                if (extras != null && extras.getBoolean("start_shake") && buddyAdapter.getItemCount() == 0)
                {
                    startShake();
                } else
                {
                    showStatus(1212);
                }
            } else
            {
                // Location is on but the privacy setting is off: the tips text with its action
                // button.
                showStatus(4101);
            }
        } else
        {
            // Location services are off: 4099 shows the turn-on text and button.
            showStatus(4099);
        }
    }

    @Override
    public void onHideView()
    {
        super.onHideView();
        unregister("buddy_list_change", dataChangeListener, BusType.NETWORK_BUS);
        // locationPoller is used without a null check, so this relies on onHideView running before
        // onDestroy nulls it.
        locationPoller.stop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Drops the callback and any pending poll so no location or poll result reaches the
        // torn-down view, and clears RadarManager's stored results.
        LocationService.getInstance().removeListener(locationCallback);
        MainLoop.getInstance().remove(locationPollTask);
        RadarManager.getInstance().clearResults();
        buddyAdapter = null;
        locationPoller = null;
    }

}
