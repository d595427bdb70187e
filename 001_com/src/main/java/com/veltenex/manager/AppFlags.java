/*
 * Holds process-wide on/off switches for offline mode, debug and a pending sync in one singleton,
 * and builds a default login record. Each flag is volatile, so a write on one thread is seen by
 * readers on other threads. No method combines the flags, so each is read and written on its own.
 */
package com.veltenex.manager;

import com.veltenex.data.LoginInfo;

public class AppFlags {
    /**
     * Built when the class loads, so getInstance normally returns this object without taking the
     * lock.
     */
    private static volatile AppFlags instance = new AppFlags();

    public static AppFlags getInstance() {
        if (instance == null) {
            synchronized (AppFlags.class) {
                if (instance == null) {
                    instance = new AppFlags();
                }
            }
        }
        return instance;
    }

    private volatile boolean offlineMode = false;
    private volatile boolean debugEnabled = false;
    private volatile boolean syncPending = false;

    private AppFlags() {
    }

    public final void setOfflineMode(boolean isOfflineMode) {
        this.offlineMode = isOfflineMode;
    }

    public final boolean isOfflineMode() {
        return offlineMode;
    }

    public final void setSyncPending(boolean isSyncPending) {
        this.syncPending = isSyncPending;
    }

    public final boolean isSyncPending() {
        return this.syncPending;
    }

    public final void setDebugEnabled(boolean isDebugEnabled) {
        this.debugEnabled = isDebugEnabled;
    }

    public final boolean isDebugEnabled() {
        return this.debugEnabled;
    }

    /**
     * Builds a new LoginInfo on every call, taking the account from MyInfoManager's current state
     * and using fixed password and device strings.
     */
    public static LoginInfo createDefaultInfo() {
        LoginInfo info = new LoginInfo();
        info.setAccount(MyInfoManager.getInstance().getAccount2());
        info.setPassword("000000");
        info.setDevice("mobile");

        return info;
    }
}
