package com.ixtefen.android.talktalk.plugin.util;

import java.util.Locale;

/**
 * The viewer's region as the media CDN names its folders: the device locale's country code.
 */
public final class RegionUtil {

    private RegionUtil() {
    }

    public static String getRegion() {
        return Locale.getDefault().getCountry();
    }
}
