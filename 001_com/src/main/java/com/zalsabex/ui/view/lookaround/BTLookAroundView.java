/*
 * Runs a nearby-people list: it gets a device location, asks LookAroundManager for users near it,
 * pages the results into LookAroundAdapter, and switches the list's empty area between a sliding
 * loading image, an invisible-mode page and an error panel. A refresh runs through
 * checkLocationAndRefresh and startLocationUpdates, whose fix goes to locationUpdateListener;
 * onLocationReceived then stores the fix and calls requestNearbyUsers, which arms a timeout task.
 * Failures go through showError, which picks a panel by code or falls back to a cached fix or an
 * IP lookup. The location, queryKey, loading flags and the static lookedUpUsers map carry state
 * between these steps, and each event listener added in onInstallBBNotification is removed again
 * in onFreeBBNotification.
 */
package com.zalsabex.ui.view.lookaround;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.liveshow.BackgroundExecutor;
import com.zalsabex.liveshow.broadcast.LiveShowActivityLifeCycleMonitor;
import com.zalsabex.locationservice.location.LocationRequestListener;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.ui.control.BBLoadMoreView;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.home.BTHomeTabView;
import com.zalsabex.ui.view.popup.ProfileHintPopup;
import com.veltenex.app.AppConfig;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.data.RequestId;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.DisplayFormat;
import com.veltenex.log.Dimens;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.ViewUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.AppFlags;
import com.veltenex.manager.LookAroundManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.manager.RegionManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.net.AuthRequests;
import com.veltenex.net.NetworkUtils;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.EventListener;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.permission.PermissionHelper;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.ui.control.BBPTRListView;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.BaseResultListener;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenuView;

import java.util.HashMap;
import java.util.Locale;

public class BTLookAroundView extends BTHomeTabView {
	
	protected BBActionBar actionBar;
	LookAroundAdapter adapter;
	BBPTRListView ptrListView;
	ListView listView;
	boolean isLocating;
	private View loadingView;
	private View emptyContent;
	private ImageView loadingImage;
    private View invisibleView;
    BBLoadMoreView loadMoreView;
    private View emptyView;
    private LinearLayout networkBannerView;

    /**
     * Filter codes used across this class: 257 selects males and 258 females. Any other value
     * counts as "all" in updateActionBar, and the filter menu uses 259 for it.
     */
    int genderFilter;
	int minAge;
	int maxAge;
	private boolean liveShowEnabled;

	
	/**
	 * Static, so it is shared by every instance. It maps the current query key to the time in
	 * milliseconds when that query was sent, and loadMoreUsers reads it to log how long the list
	 * took to appear.
	 */
	static HashMap<RequestId, Long> lookedUpUsers = new HashMap<>();
	/**
	 * Set to the current time each time startLocationUpdates asks for a new fix.
	 */
	long lastLocationTime;
	
	/**
	 * Key of the last lookaround query. A null value means the manager did not accept the request.
	 */
	RequestId queryKey;
	/**
	 * Last fix used for a query. Its time is restamped on receipt, so loadMore can tell whether it
	 * is under ten minutes old.
	 */
	Location location;
	/**
	 * Lets the cached-location toast appear at most once per view instance.
	 */
	boolean showCacheHint = true;
	boolean noMoreData = false;
	boolean requestPending = false;
	private HashMap<RequestId, String> cachedLocations = new HashMap<>();
	boolean initialLoad = true;
	
	final ProfileHintPopup actionBarHelper;
	
	/**
	 * Guards loadMoreUsers so that only one background page load starts at a time; that method
	 * only ever sets it to true.
	 */
	boolean loadingMore = false;
	
	private DelayedTask locationTask;
	DelayedTask locationTimeoutTask;

    private BadgeItem malesListener;
    private BadgeItem femalesListener;
    private BadgeItem allListener;
    private BadgeItem locationListener;
    OnMenuItemClickListener filterItemListener;
    OnMenuItemClickListener popupListener;
    AgeRangeChangeListener filterListener;
    
    private MainThreadListener clubMemberListener;
    private Listener locationChangedListener;
    private Listener networkStateListener;
    private MainThreadListener networkUnavailableListener;

    private LocationRequestListener locationUpdateListener;
    private BaseResultListener popupResultListener;
    private MainThreadListener authedListener;
    private EventListener ipLocationListener;
    private MainThreadListener permissionGrantedListener;
    private MainThreadListener permissionDeniedListener;


    /**
     * Private and never reassigned here, so hideEmptyView, _hideOp and updateActionBar all see
     * false.
     */
    private boolean canRefresh = false;
	
	public BTLookAroundView(Context context, boolean isFullscreen, boolean isDiscoverView) {
		// The isFullscreen and isDiscoverView arguments are not passed on or stored.
		super(context, false);
		this.actionBarHelper = new ProfileHintPopup(this.getContext());
		// All helper objects and listeners are built before onViewInit runs, because onViewInit
		// hands popupResultListener to the popup and wires the list's runnables.
		this.locationTask = new RefreshTask(this);
		this.locationTimeoutTask = new LocationTimeoutTask(this);
        this.malesListener = new MaleFilterAction(this);
        this.femalesListener = new FemaleFilterAction(this);
        this.allListener = new SexFilterAction(this);
        this.locationListener = new MenuAction(this);
        this.filterItemListener = new AgeMenuListener(this);
        this.popupListener = null;
        this.filterListener = new AgeRangeChangeListener(this);
        this.clubMemberListener = new ListUpdateEventHandler(this);
        this.locationChangedListener = new LocationResponseListener(this);
        this.networkStateListener = new LocationSettingListener(this);
        this.networkUnavailableListener = new LocationEventHandler(this);
        this.locationUpdateListener  = new LocationListenerAdapter(this);
        this.popupResultListener = new LocationSettingsCallback(this);
        this.authedListener = new LookAroundEventHandler(this);
        this.ipLocationListener = new LocationIpResponseHandler(this);
        this.permissionGrantedListener = new ClearContextHandler(this);
        this.permissionDeniedListener = new ShowErrorHandler(this);
        onViewInit();
	}
	
	@Override
	protected int _getContentViewId() {
		return R.layout.bt_look_around_old;
	}
	
	@Override
	public void onViewInit() {
		super.onViewInit();
		// Sets up the popup with an ignore button and a settings button; its choice goes to
		// popupResultListener.
		actionBarHelper.setListener(this.popupResultListener);
		actionBarHelper.setCancelText(ResourceUtil.getString(R.string.bt_ignore));
		actionBarHelper.setConfirmText(ResourceUtil.getString(R.string.title_settings));
		actionBarHelper.showTitle(R.string.bt_tips);

		final String message = DisplayFormat.getDeviceName();
        actionBarHelper.setMessage(message);
        actionBarHelper.setIcon(-1);
        actionBarHelper.hideCheckPanel(View.GONE);

        this.networkBannerView = ((LinearLayout)this.findViewById(R.id.bt_network_banner_view));
        this.ptrListView = (BBPTRListView)this.findViewById(R.id.ptr_layout);
        this.listView = this.ptrListView.getListView();
        this.ptrListView.setCanRefresh(canRefresh);
        this.ptrListView.setShowLastUpdate(true);
        this.ptrListView.setRefreshRunnable(new ViewReadyRunnable(this));
        this.listView.setHeaderDividersEnabled(false);
        // The load-more footer stays hidden until a query is actually in flight.
        this.loadMoreView = new BBLoadMoreView(this.getContext());
        this.loadMoreView.setVisibility(View.GONE);
        this.listView.addFooterView(this.loadMoreView);

        // The stored value is in milliseconds, and the default of 1 means "never stored". For
        // example, 1700000000000 becomes 1700000000 seconds for the last-update label.
        final long last = PrivacySettings.getInstance()._getLong("last_lookaround", 1);
        if (last > 1) {
            this.ptrListView.setLastUpdateTime((int)(last / 1000));
        }

        this.emptyView = findViewById(R.id.lookaround_empty_view);
        this.emptyView.setVisibility(View.GONE);
        this.emptyContent = this.emptyView.findViewById(R.id.empty_content);
        this.loadingView = this.emptyView.findViewById(R.id.empty_loading);
        this.loadingImage = ((ImageView)this.loadingView.findViewById(R.id.lookaround_image));
        this.invisibleView = this.emptyView.findViewById(R.id.look_around_invisible_view);
        this.liveShowEnabled = AppConfig.crashReportEnabled;

        this.adapter = new LookAroundAdapter(this.canRefresh, this.getContext(), this.liveShowEnabled);
        this.listView.setAdapter(this.adapter);

        // The first screen is chosen in this order: the invisible-mode page, then the no-network
        // error, then the loading animation. In offline mode the loading animation is followed by
        // an immediate refreshLocation.
        if (PrivacySettings.getInstance().isInvisible()) {
            this.showEmptyLocationState();
        }
        else if (!NetworkUtils.isNetworkConnected()) {
            this.showError(4098);
        }
        else {
            this._displayOp("", true);
            if (AppFlags.getInstance().isOfflineMode()) {
                this.refreshLocation();
            }
        }

        ViewUtils.setLookAroundButton(this.invisibleView, R.id.lookaround_visible_btn, new InvisibleClickListener(this), Dimens.slideDistance);

        this.listView.setOnScrollListener(new LookAroundScrollListener(this));
	}
	
	@Override
	protected final void onNetworkChanged() {
		super.onNetworkChanged();
    }

	@Override
    public void _displayOp(String hint, boolean isKeyboarVisible) {
		// The loading image slides horizontally from -slideDistance to +slideDistance over 600 ms,
		// then back, forever. Both parameters are ignored.
		TranslateAnimation ani = new TranslateAnimation( -Dimens.slideDistance,  Dimens.slideDistance,
                0, 0);
        ani.setDuration(600);
        ani.setRepeatCount(TranslateAnimation.INFINITE);
        ani.setRepeatMode(TranslateAnimation.REVERSE);

        this.emptyContent.setVisibility(View.GONE);
        this.invisibleView.setVisibility(View.GONE);
        // Makes the loading view the list's empty view and blocks pull-to-refresh while loading.
        this.ptrListView.setEmptyView(this.loadingView, true);
        this.ptrListView.setCanRefresh(false);
        loadingImage.startAnimation(ani);
    }
	
	@Override
	public void _hideOp() {
        this.loadingView.setVisibility(View.GONE);
        this.ptrListView.setCanRefresh(canRefresh);
        this.ptrListView.setEmptyView(null, false);
        this.invisibleView.setVisibility(View.GONE);
    }
	
	@Override
	public final void setupActionBar(BBActionBar actionBar) {
		super.setupActionBar(actionBar);
		// Must run before updateActionBar, which uses this field without a null check.
		this.actionBar = actionBar;
		this.actionBar.setTitle(ResourceUtil.getString(R.string.label_look_around));
		// updateActionBar starts with clearAll, so the items added here are replaced a few lines
		// later.
		if (PrivacySettings.getInstance().canShareLocation()) {
			actionBar.addActionItem(allListener);
			actionBar.addActionItemWithDot(locationListener, false);
		}
		// Copies the saved filter from LookAroundManager and writes the same values back through
		// updateSettings.
		this.genderFilter = LookAroundManager.getInstance().getGender();
		this.minAge = LookAroundManager.getInstance().getAgeMin();
		this.maxAge = LookAroundManager.getInstance().getAgeMax();
		updateActionBar();
		LookAroundManager.getInstance().updateSettings(genderFilter, minAge, maxAge);
	}
	
	/**
	 * Rebuilds the action bar from scratch. The gender item shown matches genderFilter, and
	 * invisible users get no filter item at all.
	 */
	final void updateActionBar() {
		actionBar.clearAll();
		if (!PrivacySettings.getInstance().isInvisible()) {
			switch(this.genderFilter) {
			case 257:
				actionBar.addActionItem(malesListener);
				break;
			case 258:
				actionBar.addActionItem(femalesListener);
				break;
			default:
				actionBar.addActionItem(allListener);
				break;
			}
		}
		
		if (this.canRefresh) {
			actionBar.addActionItemWithDot(locationListener, false);
		}
	}

    void loadMoreUsers(int age) {
        // The elapsed-time event is logged once per query, because the entry is removed as soon as
        // it is read.
        if (BTLookAroundView.lookedUpUsers.containsKey(this.queryKey)) {
            long longValue = BTLookAroundView.lookedUpUsers.get(this.queryKey);
            BTLookAroundView.lookedUpUsers.remove(this.queryKey);
            Logger.logEvent("lookAround:" + (System.currentTimeMillis() - longValue), "display_look_around_list", MyInfoManager.getMyUserId());
        }
        if (!this.loadingMore) {
            this.loadingMore = true;
            Logger.logDebug("lka-load more data b4 %d", this.adapter.getCount());
            // Three steps: LoadCallable runs on a background thread, LoadMoreHandler gets its
            // result on the UI thread, and LoadErrorHandler runs last.
            bolts.Task.call(new LoadCallable(this, age), bolts.Task.BACKGROUND_EXECUTOR).continueWith(new LoadMoreHandler(this, age), bolts.Task.UI_THREAD_EXECUTOR).continueWith(new LoadErrorHandler(this));
        }
    }

	/**
	 * Removes the loading or invisible empty view so that the list, or nothing, shows. Refresh is
	 * re-enabled only as far as canRefresh allows.
	 */
	final void hideEmptyView() {
        this.ptrListView.setEmptyView(null, false);
        this.ptrListView.setCanRefresh(this.canRefresh);
        this.loadingView.setVisibility(View.GONE);
        this.invisibleView.setVisibility(View.GONE);
	}

	/**
	 * Invisible-mode page: clears the list, shows invisibleView as the empty view, and stops and
	 * blocks pull-to-refresh.
	 */
	final void showEmptyLocationState() {
        this.invisibleView.setVisibility(View.VISIBLE);
        this.adapter.clearWidgets();
        this.ptrListView.setEmptyView(this.invisibleView, true);
        this.loadingView.setVisibility(View.GONE);
        this.emptyContent.setVisibility(View.GONE);
        this.ptrListView.setCanRefresh(false);
        this.ptrListView.stopRefresh();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        // The timeout task is cancelled both on itself and in the scheduler. The location listener
        // is removed so no fix reaches this view after it is destroyed.
        this.locationTimeoutTask.cancelRunnable();
        LoopScheduler.getInstance().cancel(locationTimeoutTask);
        LoopScheduler.getInstance().cancel(locationTask);
        LocationService.getInstance().removeListener(locationUpdateListener);
		
	}
	
	/**
	 * A non-null fix is uploaded as a GeoPoint, then stored and queried. A null fix only clears
	 * noMoreData.
	 */
	void onLocationReceived(@Nullable Location location) {
		if (location != null) {
			location.setTime(System.currentTimeMillis());
			//upload
			
			GeoPoint geo = new GeoPoint();
			geo.latitude = (float) location.getLatitude();
			geo.longitude = (float) location.getLongitude();
			AuthRequests.getInstance().sendMobileFeatureAction(new RequestId(), "submit", geo, null, null);
		}
		
		this.noMoreData = false;
		
		if (location != null) {
			BTLookAroundView.this.location = location;
			// Restamped after storing, so loadMore's ten-minute freshness check is measured from
			// when this view received the fix.
			BTLookAroundView.this.location.setTime(TimeUtils.nowMillis());
			BTLookAroundView.this.requestNearbyUsers();
		}
	}

	/**
	 * Does nothing without a stored location. Otherwise it resets the timing map to hold only the
	 * new query key.
	 */
	final void requestNearbyUsers() {
		if (this.location != null) {
			Logger.logInfo("request nearby users by location %s", this.location.getProvider());
			final GeoPoint geo = new GeoPoint((float) this.location.getLatitude(), (float) this.location.getLongitude());
			this.queryKey = LookAroundManager.getInstance().requestLookAround(geo);
			lookedUpUsers.clear();
			lookedUpUsers.put(this.queryKey, System.currentTimeMillis());
			// A null key means no request was sent, so the no-network error is shown instead and
			// requestPending is cleared.
			if (this.queryKey != null) {
				//fail timeout
				int timeout = 10000;
				// The pending request fails after 10000 ms, or after 15000 ms on a slower
				// network.
				if (!NetworkUtils.isHighSpeedNetwork(getContext()))
					timeout = 15000;
				LoopScheduler.getInstance().postDelayed(this.locationTimeoutTask, timeout);
				this.loadMoreView.setVisibility(View.VISIBLE);
			}
			else {
				this.showError(4098);
				this.requestPending = false;
			}
		}
		
	}

	/**
	 * The error is always logged first. The UI is left alone when the activity is gone or
	 * finishing, or emptyView was never set. When tryAlternative is still true after the switch,
	 * the error panel replaces the list.
	 */
	final void showError(final int code) {
		Logger.logError(new Exception(String.format(Locale.ENGLISH, "BBQueryUserLocationWithIpResponseProcessor handle error %d", code)));
		if(getActivity() == null|| getActivity().isFinishing()) {
			return;
		}
        if (emptyView == null) {
            return;
        }
		loadMoreView.setVisibility(View.GONE);
		TextView reasonText = (TextView)emptyContent.findViewById(R.id.text_reason);
		Button actionButton = (Button)emptyContent.findViewById(R.id.btn_action);
		TextView googlePlayText = (TextView)this.emptyContent.findViewById(R.id.text_google_play);
		// The action button starts hidden, and only the 4101 branch shows it again.
		actionButton.setVisibility(View.GONE);
		boolean tryAlternative = true;
		switch (code) {
		case 2001:
			// With users already listed, only a toast appears and the list is reset after 1 s. An
			// empty list instead gets a no-result panel with pull-to-refresh allowed.
			if (adapter != null && adapter.getCount() > 0) {
				LoopScheduler.getInstance().cancel(locationTimeoutTask);
				switch(genderFilter) {
				case 257:
					ToastManager.showToastRes(R.string.label_lookaround_no_male);
					break;
				case 258:
					ToastManager.showToastRes(R.string.label_lookaround_no_female);
					break;
				case 259:
					ToastManager.showToastRes(R.string.label_lookaround_empty_retry);
					break;
				}
				hideEmptyView();
				LoopScheduler.getInstance().postDelayed(new ResetListRunnable(this), 1000);
				return;
			}
			else {
				ptrListView.setCanRefresh(true);
				reasonText.setCompoundDrawablesWithIntrinsicBounds(
                        null, ResourceUtil.getDrawable(R.drawable.lookaround_noresult), null, null);
				switch(genderFilter) {
				case 257:
					reasonText.setText(R.string.label_lookaround_no_male);
					break;
				case 258:
					reasonText.setText(R.string.label_lookaround_no_female);
					break;
				case 259:
					reasonText.setText(R.string.label_lookaround_empty_retry);
					break;
				}
				reasonText.setBackgroundColor(Color.TRANSPARENT);
				googlePlayText.setVisibility(View.GONE);
				actionButton.setVisibility(View.GONE);
				break;
			}

		case 7:
		case 4098://no internet
			// When the list has users, showNetworkError returns true and this method returns
			// early. Otherwise the error panel is shown at the end.
			tryAlternative = !showNetworkError(reasonText, googlePlayText);
			if (!tryAlternative) return;
			break;
			
		case 4099:
			//try show popup here
			final int now = TimeUtils.currentUnixSeconds();
			// 172800 seconds is the 48-hour gap that the comment below requires. In debug mode the
			// manager's refresh interval is used instead, unless it is -1.
			int interval = 172800;
			if (SignatureVerifier.debugMode)
				interval = LookAroundManager.getInstance().getRefreshInterval() == -1 ? 172800 : LookAroundManager.getInstance().getRefreshInterval();
			int profilePopupCount = 0;
			if (getActivity() instanceof BTHomeMenuActivity) {
				final BTHomeMenuActivity activity = (BTHomeMenuActivity)getActivity();
				if (activity.isProfilePopupShown())
					profilePopupCount = 1;
			}
			//时间距离上次弹出超过48小时才显示
			if (isShowView() && 
				!AppUpdateConfig.getInstance().isReminderShowing() && 
				profilePopupCount == 0 &&
				!SignatureVerifier.forceUpdate &&
				now - LookAroundManager.getInstance()._getInt("location_popup_last_shown_time", 0) > interval) {
				// This case has no break, so after posting the popup it also runs the default
				// branch.
				Runnable showPopupRunnable = new ShowPopupRunnable(this);
                LoopScheduler.getInstance().post(showPopupRunnable);
			}
		
		default:
			// Codes with no case of their own, and 4099, land here. A usable fix restarts the
			// query; otherwise an IP lookup is sent. Both paths leave tryAlternative false, so the
			// panel block at the end is skipped.
			tryAlternative = !tryCachedLocation(reasonText, actionButton);
			if (tryAlternative) {
				AuthRequests.getInstance().queryLocationByIp(new RequestId());
				tryAlternative = false;
			}
			if (tryAlternative && showNetworkError(reasonText, googlePlayText)) return;
			break;
			
		// Shows a location hint with a turn-on button and blocks pull-to-refresh until the user
		// acts.
		case 4101:
			//need permission
			reasonText.setCompoundDrawablesWithIntrinsicBounds(
                    null, ResourceUtil.getDrawable(R.drawable.location_img), null, null);
			reasonText.setText(R.string.label_turn_on_location_tips);
			reasonText.setBackgroundColor(Color.WHITE);
			reasonText.setVisibility(View.VISIBLE);
			googlePlayText.setVisibility(View.GONE);
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setText(R.string.bt_turn_on);
			actionButton.setOnClickListener(new EnableLocationClickListener(this));
			ptrListView.setCanRefresh(false);
			tryAlternative = true;
			break;
		case 4104:
			// Returns early when the list has users; otherwise the network-error panel prepared by
			// showNetworkError is shown.
			if (showNetworkError(reasonText, googlePlayText)) return;
			break;
		}
		if (tryAlternative) {
			// Error panel: stops the timeout and any refresh, clears the list, and shows
			// emptyContent as the empty view.
			LoopScheduler.getInstance().cancel(locationTimeoutTask);
			ptrListView.stopRefresh();
			adapter.clearWidgets();
			loadingView.setVisibility(View.GONE);
			emptyContent.setVisibility(View.VISIBLE);
			ptrListView.setEmptyView(emptyContent, true);
			invisibleView.setVisibility(View.GONE);
		}
	}

	private boolean tryCachedLocation(TextView reasonText, Button actionButton) {
		try {
			final Location loc = LocationService.getInstance().getLocation();
			// Fixes from the IP lookup are not accepted here, so the IP path cannot feed itself.
			if (loc != null && !"iplocation".equals(loc.getProvider())) {
				actionButton.setVisibility(View.GONE);
				reasonText.setVisibility(View.GONE);
				onLocationReceived(loc);

				// "cached" fixes are still used, but the user is told once per instance that the
				// location may be stale.
				if ("cached".equals(loc.getProvider()) && this.showCacheHint) {
					ToastManager.showToastRes(R.string.cache_location_hint);
					showCacheHint = false;
				}
				return true;
			}
		} catch (PermissionCheckException e) {
			Logger.logError(e);
		}
		return false;
	}

	/**
	 * Returns true when existing results stay on screen. In that case, if a pull-to-refresh was
	 * running, a toast appears and RefreshRunnable is posted after 1 s. Returns false after
	 * filling in the network-error panel for an empty list.
	 */
	private boolean showNetworkError(TextView reasonText, TextView googlePlayText) {
		if (adapter!= null && adapter.getCount() > 0) {
			LoopScheduler.getInstance().cancel(locationTimeoutTask);
			hideEmptyView();
			if(ptrListView.isRefreshing()) {
				ToastManager.showToastRes(R.string.label_lookaround_network_error);
				LoopScheduler.getInstance().postDelayed(new RefreshRunnable(this), 1000);
				
			}
			return true;
		}
		else {
			reasonText.setCompoundDrawablesWithIntrinsicBounds(
                    null, ResourceUtil.getDrawable(R.drawable.lookaround_noresult), null, null);
			reasonText.setText(R.string.label_lookaround_network_error);
			reasonText.setBackgroundColor(Color.TRANSPARENT);
			googlePlayText.setVisibility(View.GONE);
			ptrListView.setCanRefresh(true);
			return false;
		}
	}

	/**
	 * Entry point for a manual refresh. isLocating records that the user asked for it, which lets
	 * checkLocationAndRefresh prompt for permission.
	 */
	final void refreshLocation() {
		if (!NetworkUtils.isNetworkConnected()) {
			this.showError(4098);
		}
		else {
			hideEmptyView();
			if (PrivacySettings.getInstance().isInvisible()) {
				//show invisible page
				this.showEmptyLocationState();
			}
			else {
				isLocating = true;
				ptrListView.startRefresh();
			}
		}
	}

	/**
	 * Asks for a low-power, non-high-accuracy fix. The result goes to locationUpdateListener, and
	 * a missing permission surfaces as the thrown exception.
	 */
	final void startLocationUpdates() throws PermissionCheckException {
		this.lastLocationTime = System.currentTimeMillis();
		if (NetworkUtils.isNetworkConnected()) {
		    LocationService.getInstance().setHighAccuracy(false);
		    LocationService.getInstance().setLowPower(true);
		    LocationService.getInstance().requestLocation(locationUpdateListener);
		}
		else {
            this.showError(4098);
		}
	}

	/**
	 * Branches: location enabled and shareable leads to a fix request; sharing not allowed shows
	 * 4101; location disabled shows 4102 when a location service exists, else 4097. The last two
	 * both take showError's default branch.
	 */
	void checkLocationAndRefresh() {
		if (LocationService.getInstance().isLocationEnabled()) {
			if (PrivacySettings.getInstance().canShareLocation()) {
				// The sliding loading image only appears when there is nothing listed; otherwise
				// existing results stay visible during the refresh.
				if (this.adapter != null && this.adapter.getCount() == 0) {
					this._displayOp("", true);
				}
				else {
					hideEmptyView();
				}
				this.initialLoad = false;
				try {
					startLocationUpdates();
				} catch (PermissionCheckException e) {
					Logger.logError(e);
					// Permission is only requested during a user-started refresh, not for
					// background attempts.
					if (this.isLocating) {
						Activity activity = m_context.get();
						String permissionName = PermissionHelper.LOCATION_PERMISSION_NAME;
						PermissionHelper.requestPermission(activity, PermissionHelper.LOCATION_PERMISSIONS);
					}
				}
			}
			else {
				this.adapter.clearWidgets();
				this.showError(4101);
			}
		}
		else {
			this.adapter.clearWidgets();
			if (LocationService.hasLocationService()) {
				this.showError(4102);
			}
			else {
				this.showError(4097);
			}
		}
	}

	/**
	 * Item id 0 is the radar entry and id 1 the flip entry. Flip is left out when the region code
	 * taken from the phone number, with SG as fallback, is MM or BD.
	 */
	void showMenu(View anchor) {
		PopupMenuView menu = new PopupMenuView(getContext());
		this.popupListener = new MoreMenuListener(this);
		menu.setOnItemClickListener(this.popupListener);
		menu.addItem(R.string.title_radar, R.drawable.radar_menu_icon, 0, false);
		String region = RegionManager.getRegionCode(MyInfoManager.getInstance().getPhoneNumber(), "SG");
		if (!region.equals("MM") && !region.equals("BD")) {
			menu.addItem(R.string.title_flip, R.drawable.flip_menu_icon, 1);
		}
		menu.setWidth(150);
		menu.build();
		menu.showAtView(anchor);
	}

	void showFilterDialog(LookAroundFilterDialog popup, View anchor) {
		// Filtering is blocked while a refresh or request is running, so the filter cannot change
		// mid-query.
		if (!this.ptrListView.isRefreshing() && !this.requestPending) {
			String userKey = MyInfoManager.getCountryCode();
			// Countries that pass the age-filter check get the full dialog with the current gender
			// and age range. Others get a three-item gender menu whose item ids are the
			// 257/258/259 filter codes.
			if (AppUpdateConfig.getInstance().isAgeFilterPassed(userKey)) {
				if (popup == null || !popup.isShowing()) {
					LookAroundFilterDialog filterPopup = new LookAroundFilterDialog(getActivity(), this.genderFilter, this.minAge, this.maxAge);
					filterPopup.setListener(this.filterListener);
					filterPopup.show();
				}
			}
			else {
				PopupMenuView menu = new PopupMenuView(getActivity());
				menu.addItem(R.string.bt_look_around_males, -999, 257);
				menu.addItem(R.string.bt_look_around_females, -999, 258);
				menu.addItem(R.string.bt_look_around_all, -999, 259);
				menu.setOnItemClickListener(this.filterItemListener);
				menu.build();
				menu.showAtView(anchor);
			}
		}
	}

	/**
	 * Preference order: page through users the adapter already holds; stop when noMoreData is set;
	 * reuse a fresh location; otherwise get a new fix. For example, a fix taken 540000 ms ago is
	 * reused, but one 700000 ms old triggers startLocationUpdates.
	 */
	void loadMore() {
		if (this.adapter.hasMoreUsers()) {
			loadMoreUsers(this.adapter.getCount());
			this.requestPending = false;
			this.loadMoreView.setVisibility(View.VISIBLE);
		}
		else if (this.noMoreData) {
			this.requestPending = false;
			this.loadMoreView.setVisibility(View.GONE);
		}
		// a location younger than ten minutes is reused
		else if (this.location != null && TimeUtils.nowMillis() - this.location.getTime() <= 600000L) {
			requestNearbyUsers();
		}
		else {
			try {
				startLocationUpdates();
			} catch (PermissionCheckException e) {
				Logger.logError(e);
			}
		}
	}

	void refreshLiveShowData() {
		// LiveShowCallable runs on BackgroundExecutor, LoginResponseHandler on a bolts background
		// thread, and PagingResponseHandler on the UI thread.
		bolts.Task.call(new LiveShowCallable(this), BackgroundExecutor.executor).continueWith(new LoginResponseHandler(this), bolts.Task.BACKGROUND_EXECUTOR).continueWith(new PagingResponseHandler(this), bolts.Task.UI_THREAD_EXECUTOR);
	}

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        this.register("authed_event", authedListener, BusType.NETWORK_BUS);
        this.register("CLUB_MEMBER_UPDATE", this.clubMemberListener, BusType.NETWORK_BUS);
		EventBus2.getNetworkBus().registerListener("PERMISSION_LOCATION_GRANTED", permissionGrantedListener);
		EventBus2.getNetworkBus().registerListener("PERMISSION_LOCATION_DENY", permissionDeniedListener);
		// Both the deny and never-ask-again permission events go to the same handler.
		EventBus2.getNetworkBus().registerListener("PERMISSION_LOCATION_NEVER", permissionDeniedListener);
		EventBus2.getNetworkBus().registerListener("IP_TO_LOCATION", ipLocationListener);
		// Each listener added here has a matching removal in onFreeBBNotification, so a change to
		// one method must be mirrored in the other.
		ChatManagerHolder.getInstance().chatManager.getConnection().addListener(locationChangedListener);
		ManagerHub.getInstance().getInvisibleEvent().addListener(networkStateListener);
	}

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        this.unregister("authed_event", authedListener, BusType.NETWORK_BUS);
        this.unregister("CLUB_MEMBER_UPDATE", this.clubMemberListener, BusType.NETWORK_BUS);
		EventBus2.getNetworkBus().unregisterListener("PERMISSION_LOCATION_GRANTED", permissionGrantedListener);
		EventBus2.getNetworkBus().unregisterListener("PERMISSION_LOCATION_DENY", permissionDeniedListener);
		EventBus2.getNetworkBus().unregisterListener("PERMISSION_LOCATION_NEVER", permissionDeniedListener);
		EventBus2.getNetworkBus().unregisterListener("IP_TO_LOCATION", ipLocationListener);
		ChatManagerHolder.getInstance().chatManager.getConnection().removeListener(locationChangedListener);
		ManagerHub.getInstance().getInvisibleEvent().removeListener(networkStateListener);
	}
	
	@Override
	public void onShowView() {
		super.onShowView();
		// The network-unavailable listener is active only while the tab is visible; onHideView
		// removes it.
		this.register("core_on_network_unavailable", networkUnavailableListener, BusType.NETWORK_BUS);
        if (this.adapter != null) {
            // Checked on every show, so turning off location sharing elsewhere clears the list and
            // shows the turn-on panel the next time the tab appears.
            if (!PrivacySettings.getInstance().canShareLocation()) {
                this.adapter.clearWidgets();
                this.showError(4101);
            }
            if (this.liveShowEnabled) {
                LiveShowActivityLifeCycleMonitor.updateForegroundStatus(true);
            }
        }
    }
	
	@Override
	public void onHideView() {
		super.onHideView();
        if (this.liveShowEnabled) {
            LiveShowActivityLifeCycleMonitor.updateForegroundStatus(false);
        }
		this.unregister("core_on_network_unavailable", networkUnavailableListener, BusType.NETWORK_BUS);
	}
}
