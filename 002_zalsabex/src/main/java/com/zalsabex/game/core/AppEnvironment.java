/*
 * Declares access to the host context, package manager, server clock, locale and country.
 */
package com.zalsabex.game.core;

import android.content.Context;
import android.content.pm.PackageManager;

public interface AppEnvironment {
    Context getContext();
    PackageManager getPackageManager2();
    long getServerTime();
    String getLocale();
    String getCountry();
}
