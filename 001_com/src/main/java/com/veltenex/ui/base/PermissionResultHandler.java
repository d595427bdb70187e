package com.veltenex.ui.base;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.permission.PermissionUtil;

import java.util.ArrayList;

/**
 * Main-thread bus listener that requests runtime permissions for BBBaseActivity. The event data
 * must be a list whose element at index 1 is the String array of permissions.
 */
final class PermissionResultHandler extends MainThreadListener {
    final BBBaseActivity activity;

    PermissionResultHandler(BBBaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onEvent(BusEvent event) {
        ((ArrayList) event.data).get(0);
        // A list shorter than two elements, or any other type at index 1, throws here.
        String[] permissions = (String[]) ((ArrayList) event.data).get(1);
        PermissionUtil.requestPermissions(activity, permissions);
    }
}
