/*
 * Reads the system display metrics once, when the class loads, and caches the density, scaled
 * density, status bar height and a density bucket name. The conversion helpers use these cached
 * values. Screen width and height are read fresh on each call.
 */
package com.ixtefen.android.talktalk.plugin.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    private static float density;
    private static int densityRounded;

    private static float scaledDensity;

    public static final int DENSITY_DPI;

    private static int statusBarHeight;

    private static String densityBucket;

    static {
        DisplayMetrics display = Resources.getSystem().getDisplayMetrics();
        density = display.density;
        // densityDpi divided by density gives the baseline dpi, so 320 / 2.0 + 0.5 truncates to
        // 160.
        densityRounded = (int) (display.densityDpi / display.density + 0.5f);
        scaledDensity = display.scaledDensity;
        DENSITY_DPI = display.densityDpi;

        // Resources.getSystem() holds only framework resources, so this is the platform's own
        // status bar height. An id of 0 leaves the height at 0.
        int resId = Resources.getSystem().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resId > 0) {
            statusBarHeight = Resources.getSystem().getDimensionPixelSize(resId);
        } else {
            statusBarHeight = 0;
        }

        switch (display.densityDpi) {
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
            case DisplayMetrics.DENSITY_XXHIGH:
                densityBucket = "xxhdpi";
                break;
            // Unnamed densities above xxhdpi map to xxhdpi. Every other one, such as 400 dpi or
            // tvdpi, maps to hdpi.
            default:
                if (display.densityDpi > DisplayMetrics.DENSITY_XXHIGH) {
                    densityBucket = "xxhdpi";
                } else {
                    densityBucket = "hdpi";
                }
        }

    }

    /**
     * dp -> px
     */
    public static int dpToPx(int dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest whole pixel, so 3 dp at
        // density 1.5 is 4.5 + 0.5, which gives 5.
        return (int) (dp * density + 0.5f);
    }

    public static float getFontSize(float dp) {
        // Uses scaledDensity, which includes the user's font scale, and returns the pixel value
        // without rounding.
        return dp * scaledDensity;
    }

    public static String getDensityBucket() {
        return densityBucket;
    }

    public static int getStatusBarHeight() {
        return statusBarHeight;
    }

    public static int getScreenWidth() {
        // Read on each call instead of being cached when the class loads.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
