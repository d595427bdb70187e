/*
 * Builds a Facebook login session off the UI thread. The access token fills both the access and
 * the login token fields, with no password and auto-login off. Reconnect is enabled and the
 * session set before the pending login is scheduled and the TCP client is asked to connect.
 */
package com.zalsabex.ui.view.boarding;

import java.util.concurrent.Callable;

import com.veltenex.data.LoginInfo;
import com.veltenex.net.LoginManager2;
import com.veltenex.net.TcpClient;
import com.zalsabex.login.FakeLoginManager;

final class QuickLoginSaveTask implements Callable<Object> {
    final BTQuickLoginActivity activity;
    final String userId;
    final String accessToken;

    QuickLoginSaveTask(BTQuickLoginActivity activity, String userId, String accessToken) {
        this.activity = activity;
        this.userId = userId;
        this.accessToken = accessToken;
    }

    public final Object call() {
        LoginInfo info = new LoginInfo();
        info.setUserId(userId);
        info.setAccessToken(accessToken);
        info.setPassword((String) null);
        info.setLoginToken(accessToken);
        info.setAutoLogin(false);
        info.setPlatform("facebook");
        LoginManager2.getInstance().enableReconnect(true);
        LoginManager2.getInstance().setSession(info);
        FakeLoginManager.getInstance().schedulePendingLogin();
        TcpClient.getInstance().ensureConnected();
        return null;
    }
}
