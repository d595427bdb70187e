/*
 * Supplies a pager page's bitmap. The stored file path is turned into a file URI and decoded
 * through the shared bitmap cache when the image view asks for it.
 */
package com.veltenex.ui.gallery;

import android.graphics.Bitmap;
import android.net.Uri;

import com.veltenex.manager.core.BitmapCache;
import com.veltenex.ui.control.image.BitmapSource;

import java.io.File;

final class FileBitmapLoader implements BitmapSource {
    final ImagePagerAdapter adapter;
    final String path;

    FileBitmapLoader(ImagePagerAdapter imagePagerAdapter, String imagePath) {
        adapter = imagePagerAdapter;
        path = imagePath;
    }

    @Override
    public final Bitmap loadBitmap() {
        return BitmapCache.getInstance().decodeBitmap(Uri.fromFile(new File(path)), 640, 960);
    }
}
