/*
 * Declares lookups for app names, resource ids, drawables and the screen size as an integer pair.
 */
package com.zalsabex.game.core;

import android.graphics.drawable.Drawable;
import android.util.Pair;

public interface AppResources {
    String getAppName(int appId);
    int getResourceId(int resourceId);
    Drawable getDrawable(int drawableId);

    Pair<Integer, Integer> getScreenSize();
}
