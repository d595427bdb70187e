package com.veltenex.platform;

import android.content.pm.PackageManager;

import com.veltenex.app.AppContext;

/**
 * Whether the device's platform carries Google's push: the Google Services Framework package
 * that GCM registration needs. Where it is missing the app's own push service is used instead.
 */
public final class PlatformCheck {

    static final String GSF_PACKAGE = "com.google.android.gsf";

    private PlatformCheck() {
    }

    public static boolean isPlatformSupported() {
        try {
            AppContext.getApplication().getPackageManager().getPackageInfo(GSF_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
