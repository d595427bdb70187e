package com.zalsabex.ui.view.buddy.add.radar;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.features.RadarManager;
import com.zalsabex.locationservice.location.LocationRequestListener;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.manager.UiPreferences;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventListener;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;
import com.ixtefen.android.widget.BTextView;

/**
 * The radar: while shown it sends the user's location every poll interval (radar_update_interval
 * seconds from the server config) to find people using the radar nearby at the same time. New
 * people pop up as a bubble and stop the scan; the list below shows who was found, the panel at
 * the bottom how many; the restart text starts the next scan. The title bar's gender action
 * filters the people found.
 */
public class BTBuddyRadarView extends BBBaseCloseActionView {

    /** Radar states: scanning, or showing what was found. */
    static final int STATE_SCANNING = 1;
    static final int STATE_FOUND = 2;

    /** A scan is running (started and not reset since). */
    boolean isRunning;
    /** The found-people bubble is up. */
    boolean hasBubble;
    /** startRadar ran once. */
    boolean started;
    /** True while a profile opened from the radar is shown: no locations are sent then. */
    boolean resultFlag;
    boolean panelAnimating;
    /** The view is shown. */
    boolean active;
    boolean locationGranted;
    /** The scan is stopped (idle). */
    boolean stopped = true;
    int foundUserCount;
    int currentState;
    int targetState;
    int lastSentTime;
    int resultShownTime;
    final int pollIntervalMs = AppUpdateConfig.getInstance()._getInt("radar_update_interval", 5) * 1000;

    BBRadarAnimationView animator;
    ResultPanel resultPanel;
    RadarListSection listSection;
    View locationPromptView;
    View locationHintView;

    final DelayedTask pollRunnable = new PollTask(this);
    private final LocationRequestListener locationListener = new RadarLocationListener(this);

    final MainThreadListener animationEndListener = new AnimationEndListener(this);
    private final EventListener resultListener = new RadarResultEventListener(this);
    private final EventListener stopListener = new LocationResultListener(this);
    private final EventListener restartListener = new RestartRadarListener(this);
    private final EventListener poolListener = new ToggleStateListener(this);
    private final EventListener genderListener = new RadarCountListener(this);
    private final EventListener ackListener = new RequestCancelListener(this);
    private final EventListener responseListener = new SyncStateListener(this);
    private final EventListener idleListener = new IdleCheckListener(this);
    private final EventListener networkUpListener = new NetworkChangeListener(this);
    private final EventListener networkDownListener = new StopRadarListener(this);

    public BTBuddyRadarView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buddy_radar_view;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setTitle(ResourceUtil.getString(R.string.title_radar));
        animator = (BBRadarAnimationView) findViewById(R.id.radar_animation_view);
        locationPromptView = findViewById(R.id.radar_location_prompt);
        locationHintView = findViewById(R.id.radar_location_hint);
        findViewById(R.id.radar_location_enable).setOnClickListener(new RadarLocationEnableClickListener(this));
        locationHintView.setOnClickListener(new LocationSettingsClickListener(this));

        listSection = new RadarListSection();
        listSection.attach((ListView) findViewById(R.id.radar_user_list), this);

        resultPanel = new ResultPanel(getContext(), this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ((RelativeLayout) findViewById(R.id.radar_root)).addView(resultPanel, params);

        updateCount(UiPreferences.getInstance().getRadarGender());
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        register("on_radar_mobile", resultListener, BusType.NETWORK_BUS);
        register("on_radar_stop", stopListener, BusType.NETWORK_BUS);
        register("on_radar_restart", restartListener, BusType.NETWORK_BUS);
        register("on_radar_removed_from_pool", poolListener, BusType.NETWORK_BUS);
        register("on_radar_gender_icon_set", genderListener, BusType.NETWORK_BUS);
        register("event_acked", ackListener, BusType.NETWORK_BUS);
        register("on_radar_server_response", responseListener, BusType.NETWORK_BUS);
        register("on_radar_server_response", idleListener, BusType.NETWORK_BUS);
        register("core_on_network_available", networkUpListener, BusType.NETWORK_BUS);
        register("core_on_network_unavailable", networkDownListener, BusType.NETWORK_BUS);
    }

    @Override
    public void onShowView() {
        super.onShowView();
        active = true;
        if (!isRunning) {
            startRadar();
        } else {
            startPolling();
        }
    }

    @Override
    public void onHideView() {
        super.onHideView();
        active = false;
        stopPolling();
    }

    @Override
    public void onDestroy() {
        stopPolling();
        super.onDestroy();
    }

    /** Throws when the location permission is missing. */
    final void ensurePermission() throws PermissionCheckException {
        if (!PermissionUtil.hasPermissions(PermissionUtil.locationPermissions)) {
            locationGranted = false;
            throw new PermissionCheckException();
        }
        locationGranted = true;
    }

    /** Starts a new scan: clears what was found and polls the location from now on. */
    final void startRadar() {
        started = true;
        // Location shared off in the app's privacy settings: ask to turn it on first.
        if (!PrivacySettings.getInstance().canShareLocation()) {
            locationPromptView.setVisibility(View.VISIBLE);
            return;
        }
        locationPromptView.setVisibility(View.GONE);
        // Location off on the device: point to the system settings.
        locationHintView.setVisibility(LocationService.isAnyProviderEnabled() ? View.GONE : View.VISIBLE);
        try {
            ensurePermission();
        } catch (PermissionCheckException e) {
            Logger.logException(e);
            PermissionUtil.requestPermissions(getActivity(), PermissionUtil.locationPermissions);
            return;
        }
        RadarManager.getInstance().clearResults();
        listSection.reset();
        foundUserCount = 0;
        lastSentTime = 0;
        resetView();
        setIdle(false);
        setLoading(true);
        setScanning(true);
        updateRadarState(true);
        startPolling();
    }

    /** Ends the scan (no more locations are sent); what was found stays listed. */
    final void resetRadar() {
        stopPolling();
        setLoading(false);
        setIdle(true);
    }

    /** Takes the bubble away. */
    final void resetView() {
        hasBubble = false;
        animator.reset();
    }

    final void setIdle(boolean idle) {
        stopped = idle;
        isRunning = !idle;
        if (idle) {
            stopPolling();
            setScanning(false);
            // Everyone found in this scan, not only those close by.
            listSection.updateList(true);
        }
    }

    final void setLoading(boolean loading) {
        animator.setLoading(loading);
    }

    final void setScanning(boolean scanning) {
        if (scanning) {
            if (animator.stopped) {
                animator.startScan();
            }
        } else {
            animator.stopScan();
        }
    }

    /**
     * scanning false: new people close by were found; they pop up as a bubble (whose end stops
     * the scan) and are listed.
     */
    final void updateRadarState(boolean scanning) {
        targetState = scanning ? STATE_SCANNING : STATE_FOUND;
        if (!scanning && !hasBubble) {
            hasBubble = true;
            animator.showBubble(String.valueOf(foundUserCount), true);
            listSection.updateList(false);
        }
    }

    /** Shows the title bar's gender action for the radar's gender option (257 male). */
    final void updateCount(Integer genderOption) {
        m_actionBar.clearAll();
        m_actionBar.setTitle(ResourceUtil.getString(R.string.title_radar));
        if (genderOption != null && genderOption.intValue() == 257) {
            m_actionBar.addActionItem(new MaleActionItem(this));
        } else {
            m_actionBar.addActionItem(new SexActionItem(this));
        }
    }

    /** A location error: the scan stops and the panel tells why (a tap opens the location settings). */
    final void showError(int code) {
        int messageId;
        switch (code) {
            case 4096:
                messageId = R.string.hud_location_internal_error;
                break;
            case 4097:
            case 4098:
            case 4099:
            case 4102:
                messageId = R.string.hud_location_other_error;
                break;
            default:
                messageId = R.string.label_unable_get_location;
                break;
        }
        setLoading(false);
        resetView();
        setIdle(true);
        resultPanel.showMessage(ResourceUtil.getString(messageId), true);
    }

    /** The gender filter menu under the title bar action. */
    final void onActionClick(View anchor) {
        PopupMenu menu = new PopupMenu(getContext());
        menu.setMenuListener(new GenderMenuListener(this));
        menu.addItemWithoutIcon(R.string.bt_look_around_males, Integer.valueOf(257));
        menu.addItemWithoutIcon(R.string.bt_look_around_females, Integer.valueOf(258));
        menu.addItemWithoutIcon(R.string.bt_look_around_all, Integer.valueOf(259));
        menu.buildDropdownMenu();
        menu.showAnchored(anchor);
    }

    private void startPolling() {
        pollRunnable.enableRunnable();
        LoopScheduler.getInstance().cancel(pollRunnable);
        LoopScheduler.getInstance().schedule(pollRunnable);
    }

    private void stopPolling() {
        pollRunnable.cancelRunnable();
        LoopScheduler.getInstance().cancel(pollRunnable);
        LocationService.getInstance().removeListener(locationListener);
    }

    /** Asks for the location (RadarLocationListener sends it) and comes again after the interval. */
    private static final class PollTask extends DelayedTask {
        private final BTBuddyRadarView owner;

        PollTask(BTBuddyRadarView owner) {
            this.owner = owner;
        }

        @Override
        protected void start() {
            // In the background the scan ends, as LocationResultListener does on a late result.
            if (!AppStateManager.getInstance().isInForeground()) {
                owner.resetRadar();
                return;
            }
            try {
                LocationService.getInstance().requestLocation(owner.locationListener);
            } catch (PermissionCheckException e) {
                Logger.logException(e);
                owner.resetRadar();
                return;
            }
            LoopScheduler.getInstance().schedule(this, owner.pollIntervalMs);
        }
    }

    /** A new gender option restarts the scan; the same option changes nothing. */
    private static final class GenderMenuListener implements OnMenuItemClickListener {
        private final BTBuddyRadarView owner;

        GenderMenuListener(BTBuddyRadarView owner) {
            this.owner = owner;
        }

        @Override
        public void onMenuItemClick(Object item) {
            if (RadarManager.getInstance().setGender((Integer) item)) {
                owner.startRadar();
            }
        }
    }

    /**
     * The line at the bottom: how many people were found, or why the scan stopped. Each message
     * slides in (RadarPanelAnimationListener resets it at the start and shows it at the end).
     */
    static final class ResultPanel extends BTextView {
        private final BTBuddyRadarView owner;

        ResultPanel(Context context, BTBuddyRadarView owner) {
            super(context);
            this.owner = owner;
            setGravity(android.view.Gravity.CENTER);
            setVisibility(View.GONE);
        }

        final void showMessage(String message, boolean error) {
            setText(message);
            setOnClickListener(error ? new LocationSettingsRetryClickListener(owner) : null);
            if (owner.panelAnimating) {
                return;
            }
            TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
            slide.setDuration(300);
            slide.setAnimationListener(new RadarPanelAnimationListener(owner));
            startAnimation(slide);
        }

        /** Before the slide: visible, without the offset of the last message. */
        final void reset() {
            setVisibility(View.VISIBLE);
            setPadding(0, 0, 0, 0);
        }

        final void show() {
            setVisibility(View.VISIBLE);
        }
    }
}
