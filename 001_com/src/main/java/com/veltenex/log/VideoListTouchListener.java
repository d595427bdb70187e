/*
 * Returns the default display locale, using the DISPLAY category on API 24 and later and the plain
 * default below that.
 */
package com.veltenex.log;

import android.os.Build;

import java.util.Locale;

public final class VideoListTouchListener {

    public static final Locale getDisplayLocale() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = Locale.getDefault(Locale.Category.DISPLAY);
        } else {
            locale = Locale.getDefault();
        }
        return locale;
    }
}
