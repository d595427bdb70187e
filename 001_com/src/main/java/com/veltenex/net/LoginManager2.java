/*
 * Holds the current login session and drives login over TcpClient. setSession stores a LoginInfo
 * and clears the sync-pending flag in AppFlags. When that flag is clear, login sends an online
 * login through AuthRequests, chosen by provider. When it is set, login sends an offline login
 * with the session prepared by tryOfflineLogin. tryOfflineLogin loads locally saved user data,
 * sets the flag and asks TcpClient to connect. If the socket is already authorized,
 * OfflineLoginTask calls login on the loop. Every login call ends by resetting TcpClient's
 * connect-attempt counter.
 */
package com.veltenex.net;

import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.data.LoginInfo;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.log.Logger;
import com.veltenex.manager.AppFlags;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.orm.main.UserDatabase;

public final class LoginManager2 {

    private static LoginManager2 instance;
    private LoginInfo session;
    private LoginInfo pendingSession;
    private boolean loginPending;
    private boolean reconnectEnabled;

    public static LoginManager2 getInstance() {
        if (instance == null) {
            instance = new LoginManager2();
        }
        return instance;
    }

    private LoginManager2() {
        loginPending = false;
        reconnectEnabled = true;
    }

    /**
     * The flag is cleared before the session is stored, so the next login takes the online branch.
     */
    public final void setSession(LoginInfo session) {
        AppFlags.getInstance().setSyncPending(false);
        this.session = session;
    }

    public final boolean isSessionEmpty() {
        return session == null;
    }

    public final void enableReconnect(boolean enabled) {
        reconnectEnabled = enabled;
    }

    /**
     * There are three branches: online login when sync is not pending and a session exists;
     * offline login when sync is pending and offline mode is off; otherwise the flag is cleared
     * and only a log line is written.
     */
    public final void login() {
        if (!AppFlags.getInstance().isSyncPending() && !isSessionEmpty()) {
            // The provider and password are copied to MyInfoManager before the isReady check, so
            // they are updated even when nothing is sent.
            MyInfoManager.getInstance().setProvider2(session.getProvider());
            MyInfoManager.getInstance().setPassword2(session.getPassword());

            if (session.isReady()) {
                AppFlags.getInstance().setSyncPending(false);

                // Only "mobile" and "facebook" send anything, and any other provider falls through
                // without a request.
                if (session.getProvider().equals("mobile")) {
                    AuthRequests.getInstance().sendMobileLogin(reconnectEnabled, loginPending, session);
                } else if (session.getProvider().equals("facebook")) {
                    // For facebook, AppConfig.useDevServer picks the Facebook-id call instead of
                    // the OAuth call; both get the same four arguments.
                    if (AppConfig.useDevServer) {
                        AuthRequests.getInstance().loginWithFacebookId(session.getAccount(), session.getPassword(), session.getProvider(), session.getToken());
                    } else {
                        AuthRequests.getInstance().loginWithOAuth(session.getAccount(), session.getPassword(), session.getProvider(), session.getToken());
                    }
                }
            }
        } else if (AppFlags.getInstance().isSyncPending() && !AppFlags.getInstance().isOfflineMode()) {
            AppFlags.getInstance().setSyncPending(true);
            // pendingSession was set by tryOfflineLogin; here it is sent with a null second
            // argument and -1.
            AuthRequests.sendOfflineLogin(pendingSession, null, -1);
        } else {
            AppFlags.getInstance().setSyncPending(false);
            Logger.log("attempt an offline login but the login session has been established");
        }
        // This runs on every path, so the next connect starts its timeout without the per-attempt
        // extra.
        TcpClient.getInstance().resetConnectAttempts();
    }

    public final String getLoginType() {
        return session == null ? null : session.getProvider();
    }

    public final void clearLoginPending(boolean pending) {
        loginPending = false;
    }

    /**
     * Returns true only when it started an offline login; returns false when offline mode is on,
     * when the saved info is invalid, or when the login was deferred.
     */
    public final boolean tryOfflineLogin(boolean immediate) {
        Logger.debug("msg-prefetch start offline-login");

        if (AppFlags.getInstance().isOfflineMode()) {
            Logger.debug("msg-prefetch cancel offline login on top of an online login session");
        } else {
            BBMyInfo myInfo = LocalPrefs.getMyInfo();
            if (myInfo.isValid()) {
                // The saved user id becomes AppConfig.counter and is used to open the user
                // database before buddies, services and discussions are loaded from it.
                AppConfig.counter = myInfo.getUserId();
                UserDatabase.getInstance().init(AppConfig.counter);
                BuddyManager.getInstance().loadBuddies(null);
                BuddyManager.getInstance().loadServices(null);
                DiscussionManager.getInstance().load(null);

                // The login proceeds when it is forced, when no sync is pending, or when the
                // socket is neither authorized nor mid-connect; for example, with a sync pending
                // and a connect in progress it does not proceed unless immediate is true.
                if (immediate || !AppFlags.getInstance().isSyncPending()
                        || !TcpClient.getInstance().isConnected() && !TcpClient.getInstance().isConnecting()) {
                    // The debug flag is cleared here and set on the deferred path below, so it
                    // marks whether an offline login is still waiting.
                    AppFlags.getInstance().setDebugEnabled(false);
                    AppFlags.getInstance().setSyncPending(true);
                    pendingSession = AppFlags.createDefaultInfo();
                    // If the socket is already authorized this posts OfflineLoginTask, which calls
                    // login; otherwise it starts connect.
                    TcpClient.getInstance().ensureConnected();
                    return true;
                }

                Logger.debug("msg-prefetch schedule an offline-login");
                AppFlags.getInstance().setDebugEnabled(true);
            }
        }
        return false;
    }
}
