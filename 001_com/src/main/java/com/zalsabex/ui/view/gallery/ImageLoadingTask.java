package com.zalsabex.ui.view.gallery;

import android.graphics.Bitmap;
import android.net.Uri;

import com.zalsabex.ui.view.gallery.base.GalleryLayoutConfig;
import com.veltenex.image.BBLocalImageView2;
import com.veltenex.image.ImageLoadingRunnable;
import com.veltenex.manager.core.BitmapCache;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Decodes a gallery thumbnail from its file at the grid's cell size. The view is held weakly so a
 * pending load does not keep it alive.
 */
final class ImageLoadingTask extends ImageLoadingRunnable {
    final WeakReference<BBLocalImageView2> imageView;
    final String imagePath;

    ImageLoadingTask(BBLocalImageView2 view, String path) {
        imageView = new WeakReference<BBLocalImageView2>(view);
        imagePath = path;
    }

    @Override
    public Bitmap load() {
        if (imagePath == null || imageView.get() == null) {
            return null;
        }
        int size = GalleryLayoutConfig.imageItemSize;
        return BitmapCache.getInstance().decodeBitmap(Uri.fromFile(new File(imagePath)), size, size);
    }
}
