/*
 * Adds a network fallback to BaseImageLoadingTask. When the local BitmapLoader's result reaching
 * onPostExecute is null, it starts a BitmapRequest for the same URL and bounds, with itself as
 * listener. On success the bitmap is saved to GameImageStore on the worker executor, then shown,
 * and loading is finished. On failure only finishLoading runs, so the view leaves its loading
 * state with no image.
 */
package com.zalsabex.game.ui.browser;

import android.graphics.Bitmap;

import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.image.GameImageStore;
import com.zalsabex.game.network.NetworkRequestListener;
import com.zalsabex.game.network.image.BitmapRequest;
import com.ixtefen.android.uikit.image.loader.BaseImageLoadingTask;
import com.ixtefen.android.uikit.image.loader.BitmapLoader;
import com.ixtefen.android.uikit.image.loader.ImageLoadingView;

public class NetworkImageLoadingTask extends BaseImageLoadingTask implements NetworkRequestListener<Bitmap> {
    /**
     * The same string is used as the download address and as the key passed to saveFileBitmap,
     * matching the URL callers give their loaders.
     */
    final String mUrl;
    private final int mMaxWidth;
    private final int mMaxHeight;

    public NetworkImageLoadingTask(ImageLoadingView imageLoadingView, BitmapLoader imageLoadingTask, String url, int maxWidth, int maxHeight) {
        super(imageLoadingView, imageLoadingTask);
        mUrl = url;
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap == null) {
            // not available locally, download it
            BitmapRequest request = new BitmapRequest(mUrl, mMaxWidth, mMaxHeight);
            request.addNetworkRequestListener(this);
            request.start();
        } else {
            // A bitmap found locally goes through the base handling and no request is made.
            super.onPostExecute(bitmap);
        }
    }

    @Override
    public void onSuccess(final Bitmap bitmap) {
        // store the downloaded bitmap off the UI thread
        GameContext.getInstance().getWorkerExecutor().post(new Runnable() {
            @Override
            public void run() {
                GameImageStore.saveFileBitmap(mUrl, bitmap);
            }
        });
        // The image is shown right after the save is posted, so display does not wait for the
        // write to finish.
        mImageLoadingView.showImage(bitmap);

        mImageLoadingView.finishLoading();
    }

    @Override
    public void onException(ResponseCode ret) {
        // The response code is not inspected; any failure just ends the loading state.
        mImageLoadingView.finishLoading();
    }
}
