/*
 * Checks whether a package is installed and launches an app by package name, both using the
 * package manager from GameContext's environment.
 */
package com.zalsabex.game.image;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalsabex.game.core.GameContext;

public final class PackageUtils {
    public static boolean isPackageInstalled(String packageName) {
        // A null or empty name returns false without querying the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager pm = GameContext.getInstance().getEnvironment().getPackageManager2();
        try {
            // Any exception from this lookup, including the not-found case, counts as not
            // installed.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {

        }

        return false;
    }

    public static boolean launchApp(Context context, String packageName, Bundle launchBundle) {
        PackageManager pm = GameContext.getInstance().getEnvironment().getPackageManager2();
        boolean isLaunchSucess = false;
        try {
            // A null launch intent is turned into NameNotFoundException, so both missing-package
            // paths share the catch below and return false.
            Intent intent = pm.getLaunchIntentForPackage(packageName);
            if (intent != null) {
                if (launchBundle != null) {
                    // The bundle is attached under this fixed extra key only when one is supplied.
                    intent.putExtra("com.ixtefen.msdk.game_launch_bundle", launchBundle);
                }
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                context.startActivity(intent);
                isLaunchSucess = true;
            } else {
                throw new PackageManager.NameNotFoundException();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            isLaunchSucess = false;
        }
        return isLaunchSucess;
    }
}
