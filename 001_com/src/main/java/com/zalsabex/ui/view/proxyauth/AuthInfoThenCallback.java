/*
 * UI-thread continuation that runs after the user database is initialised. It hides the loading
 * spinner, enables fake login, and saves the account through AuthSender, picking the save method
 * by whether the dev server is configured.
 */
package com.zalsabex.ui.view.proxyauth;

import android.view.View;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.auth.AuthSender;
import com.zalsabex.login.FakeLoginManager;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBMyInfo;

final class AuthInfoThenCallback
        implements Continuation
{

    AuthInfoThenCallback ( BTProxyAuthActivity btproxyauthactivity, BBMyInfo bbmyinfo  )
    {
        activity = btproxyauthactivity;
        info = bbmyinfo;
    }

    public final Object then( Task task )
    {
        // Guards against a missing loading image view.
        if (activity.loadingImage != null)
            activity.loadingImage.setVisibility(View.GONE);
        FakeLoginManager.getInstance().setFakeLoginEnabled(true);
        if (AppConfig.useDevServer)
        {
            // The returned instance is discarded and the save call is made statically.
            AuthSender.getInstance();
            AuthSender.saveAccountByProvider(info);
        } else
        {
            AuthSender.getInstance();
            AuthSender.saveAccountFromInfo(info);
        }
        // The task's result and any error from the database step are ignored here.
        return null;
    }

    private final BTProxyAuthActivity activity;
    private final BBMyInfo info;
}
