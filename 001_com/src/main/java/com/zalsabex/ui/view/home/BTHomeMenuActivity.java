/*
 * Hosts the home screen's tab menu and routes outside signals into it. _onUIBuild creates the
 * BBTabMenu and picks the starting tab from saved state or the "_nav" extra. It may then show a
 * bar error, a release reminder or a profile hint, and finally installs listeners. The small
 * handler classes in this package turn network, auth and tab-select notifications into tabMenu
 * calls. Lifecycle methods pass show, hide, low-memory and destroy on to tabMenu, and the back key
 * needs two presses within two seconds to leave.
 */
package com.zalsabex.ui.view.home;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.R;
import com.zalsabex.bars.BarAPI;
import com.zalsabex.ui.view.settings.profile.ProfileHintManager;
import com.zalsabex.ui.view.tabmenu.BBTabMenu;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.veltenex.app.AppConfig;
import com.veltenex.app.NetworkLevels;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.ChatHeadManager;
import com.veltenex.manager.core.ImagePicker;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.ResultCallback;

/**
 * Activity for housing the main functional tabs
 * 
 */
public class BTHomeMenuActivity extends BBBaseActivity {

    /**
     * Bundle key under which onSaveInstanceState stores the current tab position and _onUIBuild
     * reads it back.
     */
    public static String TAB_INDEX_KEY = "tab_index";
    /**
     * Null before _onUIBuild and after onDestroy, which is why lifecycle methods check it; the
     * package's bus handlers dereference it without a check.
     */
    BBTabMenu tabMenu;

    public BTHomeMenuActivity() {
        super();
    }

    private ProfileHintManager profilePopup = new ProfileHintManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // coverCallback is already set here because field initializers run during construction,
        // before onCreate; the same callback is registered again on every resume and cleared in
        // onDestroy.
        ImagePicker.getInstance().init(this, coverCallback);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Restart when there is no valid session
        if (!this._isValidRequest()) {
            this._restart(null);
        } else {
            showBarError(intent);
            // Only a positive "_nav" value selects a tab, so 0 or a missing extra leaves the
            // current tab unchanged.
            int nav = intent.getIntExtra("_nav", -1);
            if (nav > 0 && this.tabMenu != null) {
                this.tabMenu.selectTab(intent.getIntExtra("_nav", BBTabMenu.defaultTab));
            }
        }
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        // The tab menu becomes the whole content view, so progress overlays and the profile hint
        // are anchored to it.
        this.tabMenu = new BBTabMenu(this, this);
        this.setContentView(tabMenu);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(TAB_INDEX_KEY)) {
                int index = savedInstanceState.getInt(TAB_INDEX_KEY);
                // A saved index equal to the hidden tab for the current notify setting is
                // replaced. For example, with notifyEnabled true and a saved index equal to
                // enabledHiddenIndex, defaultIndex is selected instead.
                if (AppConfig.notifyEnabled && index == NetworkLevels.enabledHiddenIndex)
                    index = NetworkLevels.defaultIndex;
                else if (!AppConfig.notifyEnabled && index == NetworkLevels.disabledHiddenIndex)
                    index = NetworkLevels.defaultIndex;
                this.tabMenu.selectTab(index);
            }
        } else {
            // On a fresh start, a positive "_nav" extra picks the tab, otherwise
            // BBTabMenu.defaultTab is used.
            int nav = this.getIntent().getIntExtra("_nav", -1);
            if (nav > 0) {
                this.tabMenu.selectTab(this.getIntent().getIntExtra("_nav", BBTabMenu.defaultTab));
            } else {
                this.tabMenu.selectTab(BBTabMenu.defaultTab);
            }
        }

        // Short-circuit order matters: the release reminder is asked for only when no bar error
        // was shown, and the profile hint only when neither was shown.
        if (!showBarError(getIntent()) && !AppUpdateConfig.getInstance().showNewReleaseReminder(this, this.tabMenu)) {
            // The hint appears on a restore or when the launch intent carries
            // "home_show_profile_pop".
            if (savedInstanceState != null || getIntent().hasExtra("home_show_profile_pop")) {
                profilePopup.showHint(this.tabMenu);
            }
        }

        // Listeners are installed only after tabMenu exists, since every handler they reach calls
        // into it.
        this._onInstallBBNotification();
    }

    /**
     * Returns true when the intent holds a non-zero "bar_error_key" and the message was shown; 0
     * means no error.
     */
    private boolean showBarError(Intent intent) {
        int error = intent.getIntExtra("bar_error_key", 0);
        if (error != 0) {
            BarAPI.showErrorMessage(this, error);
            return true;
        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.tabMenu != null) {
            outState.putInt(TAB_INDEX_KEY, this.tabMenu.getCurrentPosition());
        }
    }

    /**
     * These exact instances are passed to both register and unregister, so they must not be
     * replaced between the two calls.
     */
    private ResultCallback coverCallback = new CoverCallback(this);
    private Listener tabSelectListener = new TabSelectListener(this);
    private MainThreadListener authedHandler = new AuthedEventHandler(this);
    private MainThreadListener disconnectedHandler = new DisconnectedHandler(this);
    private MainThreadListener networkUnavailableHandler = new NetworkUnavailableHandler(this);
    private MainThreadListener networkAvailableHandler = new NetworkAvailableHandler(this);

    @Override
    protected void _onInstallBBNotification() {
        // The four bus registrations below are mirrored one-for-one in _onFreeBBNotification.
        ManagerHub.getInstance().getTabSelectNotifier().addListener(this.tabSelectListener);

        EventBus2.register("authed_event", this.authedHandler, BusType.NETWORK_BUS);
        EventBus2.register("core_on_network_available", this.networkAvailableHandler, BusType.NETWORK_BUS);
        EventBus2.register("core_on_network_unavailable", this.networkUnavailableHandler, BusType.NETWORK_BUS);
        EventBus2.register("on_disconnected", this.disconnectedHandler, BusType.NETWORK_BUS);
    }

    @Override
    protected void _onFreeBBNotification() {
        ManagerHub.getInstance().getTabSelectNotifier().removeListener(this.tabSelectListener);

        EventBus2.unregister("authed_event", this.authedHandler, BusType.NETWORK_BUS);
        EventBus2.unregister("core_on_network_available", this.networkAvailableHandler, BusType.NETWORK_BUS);
        EventBus2.unregister("core_on_network_unavailable", this.networkUnavailableHandler, BusType.NETWORK_BUS);
        EventBus2.unregister("on_disconnected", this.disconnectedHandler, BusType.NETWORK_BUS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImagePicker.getInstance().init(this, coverCallback);
        if (this.tabMenu != null) {
            // Paired with hideCurrentView in onPause, so only the visible tab is told it is shown.
            this.tabMenu.showCurrentView();
        }
        
        ChatHeadManager.setChatHeadShown(false);
        BarAPI.trimCache();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.tabMenu != null) {
            this.tabMenu.hideCurrentView();
        }
    }

    @Override
    protected void onDestroy() {
        if (this.tabMenu != null) {
            this.tabMenu.destroyViews();
            this.tabMenu = null;
        }
        // The callback is cleared from the shared picker before the field is nulled, so
        // clearCallback still gets the registered instance.
        ImagePicker.getInstance().clearCallback(coverCallback);
        this.coverCallback = null;
        if (this.profilePopup != null) {
            this.profilePopup.hideHint();
        }
        super.onDestroy();
    }

    public final boolean isProfilePopupShown() {
        return this.profilePopup != null && this.profilePopup.isHintShowing();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (this.tabMenu != null) {
            this.tabMenu.removeInactiveViews();
        }
    }
    
    /**
     * Set by the first back press and reset by ExitConfirmResetTask; a second press while it is
     * true finishes normally.
     */
    boolean exitPending = false;
    
    @Override
    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            ToastManager.showToastRes(R.string.label_press_again_to_exit);
            // Example: press at t=0 shows the toast, a press at t=1.5 s exits, but a press at
            // t=2.5 s arrives after the reset and shows the toast again.
            LoopScheduler.getInstance().postDelayed(new ExitConfirmResetTask(this), 2000);
        }
    }
    
    @Override
    public boolean _isOpDisplayed() {
        return super.isProgressShown();
    }

    @Override
    public void _displayOp(String message, boolean cancelable) {
        // The message and cancelable arguments are ignored; only a progress overlay on tabMenu is
        // shown.
        this.showProgress(this.tabMenu);
    }

    @Override
    public void _hideOp() {
        this.hideProgress(this.tabMenu);
    }
}
