/*
 * Runnable bound to the splash activity; its only action is asking AppUpdateConfig to check for an
 * app update.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.appupdate.AppUpdateConfig;

final class SplashPlaybackRunnable
        implements Runnable {

    final BTSplashActivity activity;

    SplashPlaybackRunnable(BTSplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void run() {
        AppUpdateConfig.getInstance().checkAppUpdate();
    }

}
