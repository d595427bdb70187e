/*
 * Reports whether some installed activity can receive a SEND intent with any MIME type and belongs
 * to a package whose name starts with a fixed prefix. It queries the package manager on every
 * call, returns true at the first match and false when nothing matches.
 */
package com.zalsabex.android.contacts;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.veltenex.app.AppContext;

import kotlin.jvm.internal.Intrinsics;

public final class ShareAppsKt {
    public static final boolean isTwitterShareAvailable() {
        Application application = AppContext.getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "ZalsaBexApplication.getApplication()");
        PackageManager packageManager = application.getPackageManager();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("*/*");
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 65536)) {
            String str = resolveInfo.activityInfo.packageName;
            Intrinsics.checkExpressionValueIsNotNull((Object) str, "resolveInfo.activityInfo.packageName");
            // The prefix test is case-sensitive.
            if (kotlin.text.StringsKt.startsWith(str, "com.twitter.android", false)) {
                return true;
            }
        }
        return false;
    }
}
