package com.veltenex.manager.core;

import com.veltenex.log.ResourceUtil;

public final class ToastManager {
    public static void showToast(String str) {
        // The toast is queued as a ToastTask, not shown directly here.
        bolts.Task.call(new ToastTask(str), bolts.Task.UI_THREAD_EXECUTOR);
    }

    public static void showToastRes(int i) {
        showToast(ResourceUtil.getString(i));
    }
}
