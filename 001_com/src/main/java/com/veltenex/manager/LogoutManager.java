/*
 * Runs the app's logout sequence and notifies registered listeners. logout2 always clears the
 * passcode, the stored "myinfo" value and the in-memory user info, then fires the "logout"
 * channel. Only while AppStateManager reports active does it go on to deactivate the app state,
 * reset several managers, disable reconnect, reset the TCP connection, notify listeners, reset the
 * user database and destroy the chat head. Listeners are held through weak references and guarded
 * by a lock on the list.
 */
package com.veltenex.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.log.Logger;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.core.ActivityRouter;
import com.veltenex.net.TcpClient;
import com.veltenex.orm.main.UserDatabase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LogoutManager {

    private static volatile LogoutManager instance;
    /**
     * Weak references do not keep listeners alive. Entries are never removed here, so a cleared
     * reference stays in the list and is skipped during logout.
     */
    private final List<WeakReference<LogoutListener>> listeners = new ArrayList<>();

    public static LogoutManager getInstance() {
        if (instance == null) {
            synchronized (LogoutManager.class) {
                if (instance == null) {
                    instance = new LogoutManager();
                }
            }
        }
        return instance;
    }

    private LogoutManager() {
    }

    public final void addListener(LogoutListener listener) {
        synchronized (listeners) {
            listeners.add(new WeakReference<>(listener));
        }
    }

    public final void register(LogoutListener listener) {
        addListener(listener);
    }

    public final void logout2() {
        // Reset passcode
        PasscodeManager.getInstance().clearPasscode();

        // clear user info
        SharedPreferences preferences = AppContext.getApplication().getSharedPreferences("myinfo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.remove("value");
        editor.commit();

        // Reset my info after clearing values
        MyInfoManager.getInstance().reset();

        AppConfig.counter = 0;

        ActivityRouter.getInstance().getChannel("logout").fire(null);

        // The steps above run on every call. The rest run only while the app state is active.
        if (AppStateManager.getInstance().isActive() == false) {
            return;
        }

        AppStateManager.getInstance().deactivate();
        UserInfoManager.getInstance().resetLikeVersion();
        BuddyManager.getInstance().resetBlacklistTime();
        (BBSettingsConfigManager.getInstance()).logout();
        AppStateManager.getInstance().setKillScheduled(false);
        ReconnectManager.getInstance().disableReconnect();
        TcpClient.getInstance().resetConnection();

        synchronized (listeners) {
            // Each listener is called inside its own try block, so an exception from one is logged
            // and does not stop the remaining listeners or the database reset.
            for (WeakReference<LogoutListener> ref : listeners) {
                if (ref != null) {
                    try {
                        LogoutListener logoutListener = ref.get();
                        if (logoutListener != null) {
                            logoutListener.logout();
                        }
                    } catch (Exception ex) {
                        Logger.logException(ex);
                    }
                }
            }
        }

        UserDatabase.getInstance().reset();

        ChatHeadManager.destroyChatHead();
    }

    /**
     * Restarts the app through AppContext.restartApp(false) without running logout2.
     */
    public static void resetState() {
        AppContext.restartApp(false);
    }
}
