/*
 * Handles the lobby connect broadcast by starting one background login when the lobby is down and
 * the device reports a network. It cancels the keep-alive alarm and takes credentials from
 * LoginSessionCache or, failing that, from stored session preferences for AppConfig.counter. It
 * then runs LobbyLoginCallable on BackgroundExecutor.executor. The static loginInFlight flag
 * allows one login at a time: compareAndSet claims it, and releaseWhenDone clears it before
 * LobbyRetryCallback decides whether to save the session or broadcast again.
 */
package com.zalsabex.liveshow.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Pair;

import bolts.Continuation;
import bolts.Task;

import java.util.concurrent.atomic.AtomicBoolean;

import com.zalsabex.liveshow.BackgroundExecutor;
import com.zalsabex.liveshow.login.LoginSessionCache;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.network.NetworkManager;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

public class LobbyRetryBroadcastReceiver extends BroadcastReceiver {
    /**
     * Static, so it is shared by every receiver instance. A broadcast that arrives while it is
     * true starts nothing and is not queued.
     */
    private static final AtomicBoolean loginInFlight = new AtomicBoolean(false);

    /**
     * continueWithTask runs whether the login task succeeded, faulted or was cancelled, so the
     * flag is cleared in each case and the original task is passed through unchanged. Because it
     * is cleared before LobbyRetryCallback runs, the reconnect broadcast that callback sends can
     * start a fresh login.
     */
    private static <T> Task<T> releaseWhenDone(Task<T> task) {
        return task.continueWithTask(new Continuation<T, Task<T>>() {
            @Override
            public Task<T> then(Task<T> done) throws Exception {
                loginInFlight.set(false);
                return done;
            }
        });
    }
    public static void scheduleReconnect(Context context) {
        Logger.debug("LOGIN - fire intent to build a new login session");
        context.sendBroadcast(new Intent("com.ixtefen.android.talktalk.intent.lobby.connect"));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String sessionKey = null;
        String token = null;
        NetworkManager networkManager = AppContext.getInstance().getNetwork();
        Logger.debug("[lobby] - attempt to establish connection now");

        boolean networkAvailable = false;
        // Any exception while querying connectivity is logged and leaves networkAvailable false,
        // so no login is tried.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm == null) {
                Logger.error("[lobby] connectivityManager is null.");
            } else {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                networkAvailable = networkInfo != null && networkInfo.isConnectedOrConnecting();
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        if (!networkManager.isLobbyConnected() && networkAvailable) {
            // Keep-alive alarms stop while the lobby is down; LobbyKeepAliveTask schedules them
            // again after a successful heartbeat.
            LobbyKeepAliveBroadcastReceiver.cancelKeepAlive(context);

            ZalsabexLoginResponse response = LoginSessionCache.getCached();
            if(response != null) {
                token = response.Token;
                sessionKey = response.SessionKey;
            } else if(AppConfig.counter.intValue() > 0) {
                Logger.debug("[lobby] no cached login credential, read from shared preference  user id %d", new Object[] {AppConfig.counter});
                Pair<String, String> entry = AppContext.getInstance().getSession().loadCredentials(AppConfig.counter.intValue());
                if (entry != null) {
                    sessionKey = entry.first;
                    token = entry.second;
                    Logger.debug("[lobby] cached login credential loaded from shared preferences");
                } else {
                    Logger.error("[lobby] no cached login credential in shared preferences");
                }
            }

            // Proceeds when either value is non-empty and no login is already running; null counts as empty.
            if ((!TextUtils.isEmpty(token) || !TextUtils.isEmpty(sessionKey)) && loginInFlight.compareAndSet(false, true)) {
                Logger.debug("[lobby] - retry scheduled");
                // Chain order matters: the flag is released first, then LobbyRetryCallback handles
                // the login result.
                releaseWhenDone(Task.call(new LobbyLoginCallable(this, token, sessionKey), BackgroundExecutor.executor)).continueWith(new LobbyRetryCallback(this, context));
            }
        }

    }
}
