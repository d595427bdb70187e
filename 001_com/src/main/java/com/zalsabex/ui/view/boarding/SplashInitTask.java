/*
 * Background startup work for the splash screen, run in this order: open the user database for the
 * given user's id, perform the fake login, and refresh cached update flags. It returns null.
 * getUserId must not return null, because intValue is called on it.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.orm.main.UserDatabase;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.login.FakeLoginManager;

import java.util.concurrent.Callable;

final class SplashInitTask
        implements Callable {

    final BTSplashActivity activity;
    final BBMyInfo info;

    SplashInitTask(BTSplashActivity splashActivity, BBMyInfo myInfo) {
        activity = splashActivity;
        info = myInfo;
    }

    @Override
    public final Object call() {
        UserDatabase.getInstance().openUserDatabase(info.getUserId().intValue());
        FakeLoginManager.getInstance().performFakeLogin();
        AppUpdateConfig.getInstance().refreshCachedFlags();
        return null;
    }

}
