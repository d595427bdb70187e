package com.veltenex.chatcodec;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen density: dp and sp to pixels, and the density name used in asset file names.
 */
public final class DensityUtil {

    private static volatile DensityUtil instance;

    private final DisplayMetrics metrics;

    /** Side of a post's square video box, and of a video cover thumbnail, in pixels. */
    public static final int attachmentSize = dpToPx(160);
    public static final int thumbnailSize = dpToPx(64);

    private DensityUtil(DisplayMetrics metrics) {
        this.metrics = metrics;
    }

    /**
     * Reads the display metrics once; later calls return the same instance.
     */
    public static DensityUtil init() {
        if (instance == null) {
            synchronized (DensityUtil.class) {
                if (instance == null) {
                    instance = new DensityUtil(Resources.getSystem().getDisplayMetrics());
                }
            }
        }
        return instance;
    }

    public static void ensureInitialized() {
        init();
    }

    public static DensityUtil getInstance() {
        return init();
    }

    public static float getDensity() {
        return init().metrics.density;
    }

    public static int dpToPx(int dp) {
        return (int) (dp * getDensity() + 0.5f);
    }

    public static float toPixels(int dp) {
        return dp * getDensity();
    }

    public static float spToPx(int sp) {
        return sp * init().metrics.scaledDensity;
    }

    public int pxToDp(float px) {
        return (int) (px / metrics.density + 0.5f);
    }

    public int getDensityDpi() {
        return metrics.densityDpi;
    }

    /**
     * ldpi, mdpi, hdpi, xhdpi, xxhdpi or xxxhdpi, the nearest bucket at or above the screen's.
     */
    public String getDensityName() {
        int dpi = metrics.densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return "ldpi";
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }

    public String getVersion() {
        return getDensityName();
    }

    public static String getDensitySuffix() {
        return init().getDensityName();
    }
}
