package com.ixtefen.android.uikit.image.loader;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Loads a bitmap with its BitmapLoader in the background and hands it to the view: the view shows
 * it if there is one and is told that loading is over.
 */
public class BaseImageLoadingTask extends AsyncTask<Void, Void, Bitmap> {

    protected final ImageLoadingView mImageLoadingView;
    protected final BitmapLoader mBitmapLoader;

    public BaseImageLoadingTask(ImageLoadingView imageLoadingView, BitmapLoader bitmapLoader) {
        mImageLoadingView = imageLoadingView;
        mBitmapLoader = bitmapLoader;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return mBitmapLoader.loadBitmap();
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            mImageLoadingView.showImage(bitmap);
        }
        mImageLoadingView.finishLoading();
    }
}
