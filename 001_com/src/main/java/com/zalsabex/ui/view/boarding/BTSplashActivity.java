/*
 * Splash screen that decides where the app goes at launch. It starts a spinning loading image and
 * loads the stored user info asynchronously. onMyInfoLoaded then either runs the init and login
 * tasks for a valid, untampered user or calls startNextActivity. When the app state is already
 * active, the activity resumes the last screen through resumeLastActivity. Otherwise it registers
 * auth listeners and starts a background runnable.
 */
package com.zalsabex.ui.view.boarding;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zalsabex.R;
import com.zalsabex.club.orm.LocalClubStorage;
import com.veltenex.app.AppConfig;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.LoopExecutors;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.PopupHelper;

import com.veltenex.log.Logger;
import com.veltenex.log.ViewUtils;

import bolts.Task;

public class BTSplashActivity extends BBBaseActivity {
    /**
     * Receives the result of LocalPrefs.loadMyInfoAsync started in onCreate.
     */
    private final SplashUserInfoTask splashListener = new SplashUserInfoTask(this, (byte) 0);
    private Animation loadingAnimation;
    ImageView loadingImage;
    boolean passcodeChecked = false;
    /**
     * Kept as fields so the same instances added in _onInstallBBNotification are removed in
     * _onFreeBBNotification.
     */
    private Listener authStateListener = new SplashEventListener(this);
    MainThreadListener authedEventListener = new SplashAuthEventHandler(this);

    /**
     * Does nothing once the activity is finishing. Info must be non-null and valid, and the
     * signature untampered; then SplashInitTask runs on the background executor and
     * SplashLoginContinuation follows on the UI thread. Every other case goes to
     * startNextActivity.
     */
    static void onMyInfoLoaded(BTSplashActivity activity, BBMyInfo info) {
        if (!activity.isFinishing()) {
            if (info != null && info.isValid() && !SignatureVerifier.isTampered()) {
                Task.call(new SplashInitTask(activity, info), LoopExecutors.BACKGROUND).continueWithTask(new SplashLoginContinuation(activity, info), Task.UI_THREAD_EXECUTOR);
            } else {
                activity.startNextActivity();
            }
        }
    }

    /**
     * A popup with one confirm button, handled by DialogDismissClickListener and anchored to the
     * splash view.
     */
    static void showLogoutPopup(BTSplashActivity activity) {
        ViewGroup popupView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.bt_on_logout_popup, null, true);
        PopupHelper popup = new PopupHelper(popupView);
        ViewUtils.setClickListenerById(popupView, R.id.confirm_btn, new DialogDismissClickListener(activity, popup));
        popup.show(activity.findViewById(R.id.splash_view));
    }

    protected boolean _isValidRequest() {
        return true;
    }

    /**
     * The info load starts before the active-state check, so it is started on both paths.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bt_splash_view);
        LocalClubStorage.getInstance().clearLookAroundClubs();
        this.loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.progress_anim);
        this.loadingAnimation.setDuration(600L);
        this.loadingAnimation.setInterpolator(new SixStepInterpolator(this));
        this.loadingImage = this.findViewById(R.id.loading_image);
        this.loadingImage.setVisibility(View.VISIBLE);
        this.loadingImage.startAnimation(this.loadingAnimation);
        LocalPrefs.loadMyInfoAsync(this.splashListener);
        if (this.getIntent().getBooleanExtra("app_crash", false)) {
            ToastManager.showToastRes(R.string.text_app_crash);
        }

        if (AppStateManager.getInstance().isActive()) {
            Logger.info("passcode: Splash onCreate, and authed, so go to last activity");
            this.resumeLastActivity();
        } else {
            // Listeners are registered only on this path.
            this._onInstallBBNotification();
            BackgroundExecutor.getInstance().execute(new SplashPlaybackRunnable(this));
        }

    }

    protected void onResume() {
        super.onResume();
        // Clears the kill flag each time the splash returns to the foreground.
        AppStateManager.getInstance().setKillScheduled(false);
    }

    /**
     * Back is ignored while the loading image is visible.
     */
    public void onBackPressed() {
        if (this.loadingImage != null && this.loadingImage.getVisibility() == View.VISIBLE) {
            return;
        }

        this.finish();
    }

    protected void _onInstallBBNotification() {
        super._onInstallBBNotification();
        ChatManagerHolder.getInstance().getAuthNotifier().addListener(this.authStateListener);
        EventBus2.getNetworkBus().registerListener("authed_event", this.authedEventListener);
    }

    protected void _onFreeBBNotification() {
        super._onFreeBBNotification();
        ChatManagerHolder.getInstance().getAuthNotifier().removeListener(this.authStateListener);
        EventBus2.getNetworkBus().unregisterListener("authed_event", this.authedEventListener);
    }

    /**
     * The saved pair holds a state integer and a (number, user id) pair. Any state other than -1
     * reopens registration at that state, with number and user id in a bundle under
     * AppConfig.systemPrefix, then clears the login cache. A state of -1 goes to quick login when
     * useDevServer is set, otherwise to boarding, each on a new cleared task.
     */
    final void startNextActivity() {
        Pair use = LocalPrefs.getLastLoginState();
        if (((Integer) use.first).intValue() != -1) {
            Logger.debug("show pair to start activity %d", use.first);
            Intent info = new Intent(this, BTRegistrationActivity.class);
            Bundle extras = new Bundle();
            extras.putInt("current_state", ((Integer) use.first).intValue());
            Pair localInfo = (Pair) use.second;
            extras.putString("current_number", (String) localInfo.first);
            extras.putInt("current_user", ((Integer) localInfo.second).intValue());
            info.putExtra(AppConfig.systemPrefix, extras);
            // Registration opens on a fresh task.
            info.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            info.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            info.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            info.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(info);
            this.finish();
            LocalPrefs.saveLoginCache((Bundle) null);
        } else {
            Intent use1;
            if (AppConfig.useDevServer) {
                use1 = new Intent(this, BTQuickLoginActivity.class);
                use1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                use1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                use1 = new Intent(this, BTBoardingActivity.class);
                use1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                use1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            this.startActivity(use1);
            this.finish();
        }

    }

    final void resumeLastActivity() {
        try {
            if (this.getIntent().hasExtra(AppConfig.systemIntentKey)) {
                // A forwarded intent for a screen of this app is started after finishing. Any
                // other intent falls through, and any failure is logged and falls through, to the
                // upgrade and ads chain.
                Intent ex = (Intent) this.getIntent().getParcelableExtra(AppConfig.systemIntentKey);
                ComponentName target = ex.resolveActivity(this.getPackageManager());
                if (target != null && this.getPackageName().equals(target.getPackageName())) {
                    this.finish();
                    this.startActivity(ex);
                    return;
                }
            }
        } catch (Exception error) {
            Logger.exception(error);
        }

        // Reached when no forwarded intent was started: the upgrade task runs off the UI thread,
        // and SplashAdsContinuation handles its result on it.
        Task.callInBackground(new VersionUpgradeTask(this)).continueWith(new SplashAdsContinuation(this), Task.UI_THREAD_EXECUTOR, null);
    }

}
