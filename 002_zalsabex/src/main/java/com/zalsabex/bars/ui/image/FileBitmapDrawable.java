package com.zalsabex.bars.ui.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * A loaded image with the name of the file it came from: a bitmap, or a drawable (an animated GIF).
 */
public class FileBitmapDrawable {
    private final String mFileName;
    private Bitmap mBitmap;
    private Drawable mDrawable;

    public FileBitmapDrawable(String fileName, Bitmap bitmap) {
        mFileName = fileName;
        mBitmap = bitmap;
    }

    public FileBitmapDrawable(String fileName, Drawable drawable) {
        mFileName = fileName;
        mDrawable = drawable;
    }

    public String getFileName() {
        return mFileName;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }
}
