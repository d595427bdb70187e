package com.veltenex.manager.core;

import com.veltenex.log.ResourceUtil;

public final class ToastManager {
    public static void showToast(String str) {
        // The toast is queued as a ToastTask, not shown directly here.
        b.p.a(new ToastTask(str), b.p.b_3);
    }

    public static void showToastRes(int i) {
        showToast(ResourceUtil.getString(i));
    }
}
