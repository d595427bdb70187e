/*
 * Shows short toasts from any thread: every public method ends in showToast(String), which hands a
 * ToastTask to the UI-thread executor, so the Toast is built and shown there. The int overloads
 * resolve a string resource first. getInstance returns one shared object, although every method is
 * static.
 */
package com.veltenex.manager.core;

import com.veltenex.log.ResourceUtil;

public final class ToastManager {
    private static final ToastManager instance = new ToastManager();

    /** For the callers that reach these static methods through an instance. */
    public static ToastManager getInstance() {
        return instance;
    }

    public static void showToast(String str) {
        bolts.Task.call(new ToastTask(str), bolts.Task.UI_THREAD_EXECUTOR);
    }

    public static void showToastRes(int i) {
        showToast(ResourceUtil.getString(i));
    }

    public static void showToast(int resId) {
        showToastRes(resId);
    }

    public static void show(int resId) {
        showToastRes(resId);
    }

    public static void show(String str) {
        showToast(str);
    }

    public static void showMessage(String str) {
        showToast(str);
    }
}
