package com.zalsabex.ui.view.hive;

import com.zalsabex.liveshow.login.LoginHelper;

import java.util.concurrent.Callable;

/**
 * First step of loadHiveData: logs in to the live-show service (or takes the cached login) off
 * the UI thread.
 */
final class HiveLoginCallable implements Callable {

    final BTHiveView hive;

    HiveLoginCallable(BTHiveView hive) {
        this.hive = hive;
    }

    @Override
    public final Object call() {
        return LoginHelper.getLoginResponse();
    }
}
