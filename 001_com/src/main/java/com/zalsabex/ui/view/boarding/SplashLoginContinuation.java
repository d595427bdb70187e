/*
 * Follows the splash init task. It hides the loading image if present, enables fake login and
 * reconnecting, then saves the account from the user info: through saveAccountByProvider in
 * developer mode and saveAccountFromInfo otherwise. The task is not inspected, so nothing here
 * depends on its outcome.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.app.AppConfig;
import com.veltenex.manager.ReconnectManager;
import com.zalsabex.auth.AuthSender;
import com.zalsabex.login.FakeLoginManager;

import bolts.Continuation;
import bolts.Task;

final class SplashLoginContinuation
        implements Continuation {

    final BTSplashActivity activity;
    final BBMyInfo info;

    SplashLoginContinuation(BTSplashActivity splashActivity, BBMyInfo myInfo) {
        activity = splashActivity;
        info = myInfo;
    }

    @Override
    public final Object then(final Task task) {
        // Guarded because the activity's loadingImage field may be null.
        if (activity.loadingImage != null) {
            activity.loadingImage.setVisibility(View.GONE);
        }

        FakeLoginManager.getInstance().setFakeLoginEnabled(true);

        ReconnectManager.getInstance().enableReconnect();

        if (AppConfig.developerMode) {
            AuthSender.saveAccountByProvider(info);
        }
        else {
            AuthSender.saveAccountFromInfo(info);
        }
        return null;
    }

}
