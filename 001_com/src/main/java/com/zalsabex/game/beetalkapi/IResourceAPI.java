package com.zalsabex.game.beetalkapi;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Pair;

/**
 * The app's resources and screen size, through ApiManager.getResourceAPI().
 */
public interface IResourceAPI {

	Pair<Integer, Integer> getScreenSize();

	String getString(int resId);

	Bitmap getBitmap(int resId);

	int getColor(int colorId);

	Drawable getDrawable(int resId);
}
