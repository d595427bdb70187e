/*
 * Does all its work in onForeground, and only when the owner reports itself active and a network
 * is connected; onBackground is empty. The work is split across threads: the sticker update goes
 * to BackgroundExecutor and the database cleanup and flake download go to LoopDispatcher. The
 * token request, the passcode report and the service start run on the calling thread.
 */
package com.veltenex.manager;

import android.content.Intent;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.gpn.GcmRegistrar;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.LoopDispatcher;
import com.veltenex.net.NetworkUtils;
import com.veltenex.service.BBFileService;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;

/**
 * Runs the app's tasks when it comes to the foreground while active and connected.
 */
final class ForegroundListener implements LifecycleListener {
    final AppStateManager owner;

    ForegroundListener(AppStateManager mgr) {
        this.owner = mgr;
    }

    @Override
    public final void onForeground() {
        if (owner.isActive() && NetworkUtils.isNetworkConnected()) {
            BackgroundExecutor.getInstance().post(new ResumeTask(this));

            if (!AppConfig.smsVerifyEnabled) {
                GcmRegistrar.getInstance().requestToken();
            }

            // The last report time is a Unix-seconds int kept through the owner's preferences, and
            // the default of 0 makes the first check pass.
            int lastReportTime = owner._getInt(owner.lastReportPrefKey, 0);
            int nowSeconds = TimeUtils.currentUnixSeconds();

            // report the passcode status at most once a day
            if (Math.abs(TimeUtils.currentUnixSeconds() - lastReportTime) > 86400) {
                // Math.abs means a stored time more than 86400 seconds ahead of now also triggers
                // a report. For example, a last time of 1000 and a current time of 88000 differ by
                // 87000, so the status is sent and the time is saved.
                owner._setInt(owner.lastReportPrefKey, nowSeconds);
                boolean passcode = PasscodeManager.getInstance().isPasscodeSetFlag();
                Logger.trackEvent(passcode ? "on" : "off", "passcode_status", MyInfoManager.getMyUserId());
            }

            Intent i = new Intent(AppContext.getApplication(), BBFileService.class);
            AppContext.getApplication().startService(i);

            LoopDispatcher.getInstance().post(new ResumeCleanupTask(this));
        }
    }

    @Override
    public final void onBackground() {
    }
}
