package com.veltenex.permission;

import android.app.Activity;

import com.veltenex.log.ResourceUtil;
import com.zalsabex.resource.StringRes;

/**
 * The permission groups a screen asks for when an action needs them, with their display names,
 * and the request itself (through PermissionUtil: only the ones not yet granted are asked for).
 */
public final class PermissionHelper {

    public static final String[] LOCATION_PERMISSIONS = PermissionUtil.locationPermissions;
    public static final String LOCATION_PERMISSION_NAME = ResourceUtil.getString(StringRes.permission_location);

    public static final String[] recordPermission = PermissionUtil.microphonePermissions;
    public static final String recordPermissionName = ResourceUtil.getString(StringRes.permission_microphone);

    private PermissionHelper() {
    }

    public static void requestPermission(Activity activity, String[] permissions) {
        PermissionUtil.requestPermissions(activity, permissions);
    }
}
