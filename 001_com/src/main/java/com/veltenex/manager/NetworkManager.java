/*
 * Drives the connection lifecycle. start brings up push tokens, reconnection and the chat queues.
 * checkConnection reconnects the TCP client and listens for connectivity changes,
 * onEnterBackground stops listening, and terminate shuts the queues down and disconnects. The
 * started flag limits listener registration in start to once per login, because logout clears it.
 * onEnterBackground needs a prior checkConnection, since Android throws IllegalArgumentException
 * when unregistering a receiver that is not registered.
 */
package com.veltenex.manager;

import android.content.IntentFilter;
import android.text.TextUtils;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.discussion.ChatDataManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.gpn.GcmRegistrar;
import com.veltenex.gpn.GpnManager;
import com.veltenex.chat.ChatSender;
import com.veltenex.chat.DiscussionChatManager;
import com.veltenex.chat.NetworkStateManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.net.SessionManager;
import com.veltenex.net.TcpClient;
import com.veltenex.service.BBNetworkChangeReceiver;
import com.veltenex.chat.ChatStore;
import com.veltenex.log.Logger;

public class NetworkManager implements LogoutListener {
    private static volatile NetworkManager instance = null;
    private BBNetworkChangeReceiver networkReceiver;
    /**
     * True once start has registered the chat and network listeners; logout resets it.
     */
    private boolean started;

    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    private NetworkManager() {
        this.networkReceiver = new BBNetworkChangeReceiver();
        this.started = false;
        LogoutManager.getInstance().addListener(this);
    }

    public final void start() {
        ReconnectManager.getInstance().enableReconnect();
        // With smsVerifyEnabled, the push service runs and any non-empty stored token is
        // submitted. Otherwise a token is requested from the registrar and the push service is
        // stopped.
        if (AppConfig.smsVerifyEnabled) {
            GpnManager.getInstance();
            GpnManager.startService();
            String gcmToken = NotificationSettings.getInstance()._getString("gpns_token", "");
            if (!TextUtils.isEmpty(gcmToken)) {
                AuthRequests.getInstance();
                AuthRequests.submitGarenaDeviceToken(gcmToken);
            }
        } else {
            GcmRegistrar.getInstance().requestToken();
            GpnManager.getInstance();
            GpnManager.stopService();
        }
        AppStateManager.getInstance().activate();
        // Later starts only restart the three message queues and skip the registration below.
        if (this.started) {
            ChatMessageQueue.getInstance().restart();
            ChatDataManager.getInstance().restart();
            ChatStore.getInstance().getQueue().restart();
            return;
        }
        this.started = true;
        ChatSender.getInstance().registerListeners();
        NetworkStateManager.getInstance().registerNetworkListeners();
        DiscussionChatManager.getInstance().start();
    }

    /**
     * Marks the app inactive first, so checkConnection declines to reconnect while queues shut
     * down and the TCP client disconnects.
     */
    public static void terminate() {
        AppStateManager.getInstance().markInactive();
        ChatMessageQueue.getInstance().onAppTerminate();
        ChatDataManager.getInstance().onAppTerminate();
        ChatStore.getInstance().getQueue().onAppTerminate();
        TcpClient.getInstance().disconnect();
    }

    public final void checkConnection() {
        // Retry state is reset on every check, even when the app is inactive and no reconnect
        // follows.
        ReconnectManager.getInstance().setRetryable(false);
        ReconnectManager.getInstance().resetRetryCount();
        ReconnectManager reconnectManager = ReconnectManager.getInstance();
        if (!AppStateManager.getInstance().isActive()) {
            Logger.info("tcp-connection - app not authed when check connection..cancelled.");
        } else {
            reconnectManager.enableReconnect();
            // A closed connection is reopened, while an open one with a pending reconnect resumes
            // the session instead. Both paths clear the pending flag.
            if (!TcpClient.getInstance().isConnected()) {
                Logger.d("tcp-connection connection is closed ,we start reconnect.");
                ConnectionState.getInstance().setPendingReconnect(false);
                TcpClient.getInstance().connect();
            } else if (ConnectionState.getInstance().isPendingReconnect()) {
                ConnectionState.getInstance().setPendingReconnect(false);
                SessionManager.getInstance().resume();
            }
        }
        // The receiver registration and path reset happen whether or not the app is active.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        AppContext.getApplication().registerReceiver(this.networkReceiver, filter);
        StoragePaths.getInstance().resetPaths();
    }

    public final void onEnterBackground() {
        EventBus2.getNetworkBus().postEvent("on_app_enter_background", (BusEvent) null);
        AppContext.getApplication().unregisterReceiver(this.networkReceiver);
        UserInfoManager.getInstance().clearExpiredRequests();
    }

    @Override
    public void logout() {
        // Makes the next start register its listeners again.
        this.started = false;
    }
}
