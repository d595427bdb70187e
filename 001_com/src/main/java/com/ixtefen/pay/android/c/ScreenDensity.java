/*
 * Caches display metrics in static fields taken from the application context. initialize() stores
 * a weak reference to that context and fills the fields once, and updateMetrics() can be called
 * directly to refresh them from new DisplayMetrics.
 */
package com.ixtefen.pay.android.c;

import android.content.Context;
import android.util.DisplayMetrics;

import java.lang.ref.WeakReference;

public final class ScreenDensity {

    private static String densityBucket;
    private static float density;
    private static int baseDpi;
    private static float scaledDensity;
    private static int densityDpi;
    private static WeakReference<Context> appContext;

    public static void initialize(Context context) {
        // Later calls are ignored while the stored context is still alive, even if a different
        // context is passed.
        if (appContext != null && appContext.get() != null) {
            return;
        }

        Context localContext = context.getApplicationContext();

        appContext = new WeakReference<Context>(localContext);

        DisplayMetrics metrics = appContext.get().getResources().getDisplayMetrics();

        updateMetrics(metrics);
    }

    public static void updateMetrics(DisplayMetrics metrics) {
        density = metrics.density;
        // Adding 0.5 rounds to the nearest integer: densityDpi 320 with density 2.0 gives 160.
        baseDpi = (int) ((float) metrics.densityDpi / density + 0.5f);
        scaledDensity = metrics.scaledDensity;
        densityDpi = metrics.densityDpi;

        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                densityBucket = "ldpi";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                densityBucket = "mdpi";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                densityBucket = "hdpi";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                densityBucket = "xhdpi";
                break;
            // Values between the named buckets fall here, so 213 becomes "mdpi" while anything
            // above 320, such as 480 or 640, becomes "xxhdpi".
            default:
                densityBucket = "mdpi";
                if (metrics.densityDpi > DisplayMetrics.DENSITY_XHIGH) {
                    densityBucket = "xxhdpi";
                }
                break;
        }
    }

}
