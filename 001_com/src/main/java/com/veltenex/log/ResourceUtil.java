/*
 * Static facade over one Resources object and the application context: setResources stores the
 * object, and every resource lookup dereferences it, so a lookup before setResources throws
 * NullPointerException. Screen size comes from the default display, identifier lookups use the
 * application's package name, and resource URIs use AppConfig.packageName.
 */
package com.veltenex.log;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.WindowManager;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;

import java.util.Locale;

public final class ResourceUtil {
    private static Resources resources;

    /**
     * A later call replaces the instance for all callers.
     */
    public static void setResources(Resources res) {
        resources = res;
    }

    public static Configuration getConfiguration() {
        return resources.getConfiguration();
    }

    public static Resources getResources() {
        return resources;
    }

    public static int getColor(int id) {
        return resources.getColor(id);
    }

    public static boolean getBoolean(int id) {
        return resources.getBoolean(id);
    }

    public static float getDimension(int id) {
        return resources.getDimension(id);
    }

    public static String getString(int id) {
        return resources.getString(id);
    }

    public static String getString(int id, Object... args) {
        return resources.getString(id, args);
    }


    /**
     * getIdentifier returns 0 when no string of that name exists, so callers must check the id
     * before using it.
     */
    public static int getStringId(String strId) {
        int resId = resources.getIdentifier(strId, "string", AppContext.getApplication().getPackageName());
        return resId;
    }

    /**
     * format and getFormattedString delegate here, and getString(int, Object...) performs the same
     * lookup.
     */
    public static String formatString(int resId, Object... args) {
        return resources.getString(resId, args);
    }

    public static String format(int resId, Object... args) {
        return formatString(resId, args);
    }

    public static String getFormattedString(int resId, Object... args) {
        return formatString(resId, args);
    }

    public static Drawable getDrawable(int id) {
        return resources.getDrawable(id);
    }

    /**
     * An unknown name gives id 0, for which getDrawable throws Resources.NotFoundException.
     */
    public static Drawable getDrawableByName(String drawableName) {
        int draId = resources.getIdentifier(drawableName, "drawable", AppContext.getApplication().getPackageName());
        return resources.getDrawable(draId);
    }

    /** The default avatar, shown while a user's picture loads. */
    public static Drawable getPlaceholder() {
        return getDrawable(com.zalsabex.resource.DrawableRes.avatar_def);
    }

    public static int getInteger(int id) {
        return resources.getInteger(id);
    }

    /**
     * Returns 0 when the window manager or its default display is unavailable, because the Point
     * then stays at 0,0.
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) AppContext.getApplication().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        if (wm != null && wm.getDefaultDisplay() != null) {
            wm.getDefaultDisplay().getSize(size);
        }
        return size.x;
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) AppContext.getApplication().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        if(wm != null && wm.getDefaultDisplay() != null){
            wm.getDefaultDisplay().getSize(size);
        }
        return size.y;
    }

    public static Locale getLocale() {
        return resources.getConfiguration().locale;
    }

    public static String[] getStringArray(int id) {
        return resources.getStringArray(id);
    }

    public static Uri getResourceUri(int id) {
        return Uri.parse("android.resource://" + AppConfig.packageName + "/" + id);
    }

    public static Uri getRawUri(int id) {
        return getResourceUri(id);
    }

    public static Bitmap getBitmap(int id) {
        return BitmapFactory.decodeResource(resources, id);
    }

    public static Drawable toDrawable(Bitmap bitmap) {
        return new BitmapDrawable(resources, bitmap);
    }

    /**
     * The float result is truncated, not rounded: at density 1.5, 3 dp is 4.5 px and gives 4.
     */
    public final static int dpToPx(float dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
