package com.zalsabex.game.beetalkapi;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Image loading through ApiManager.getImageManagerAPI().
 */
public interface IImageManagerAPI {

	Bitmap loadJpegCenterInside(Uri uri, int width, int height, boolean async);
}
