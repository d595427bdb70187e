/*
 * Declares loading a bitmap from a URI at a requested width and height.
 */
package com.zalsabex.game.core;

import android.graphics.Bitmap;
import android.net.Uri;

public interface BitmapLoader {
    Bitmap loadBitmap(Uri uri, int width, int height, boolean noCache);
}
