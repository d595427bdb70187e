package com.veltenex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

/**
 * An image view showing the bitmap stored under an id: from the given cache at once when it is
 * there, otherwise the default image while the subclass's loading runnable loads it in the
 * background (the loaded bitmap is stored in the cache and shown through setImageBitmapOnLoad, or
 * the error image when loading fails). A new id or cancelLoading drops the pending result.
 */
public abstract class BBLocalImageView2 extends ImageView {

    protected String mImageId;
    protected ImageCache mLoader;
    protected int mDefaultImageId;
    protected int mErrorImageId;
    private int mLoadGeneration;

    public BBLocalImageView2(Context context) {
        super(context);
    }

    /** The runnable that loads mImageId; called on the main thread, run in the background. */
    protected abstract ImageLoadingRunnable getLoadingRunnable();

    public void setDefaultImageResId(int resId) {
        mDefaultImageId = resId;
    }

    public void setErrorImageResId(int resId) {
        mErrorImageId = resId;
    }

    public void setImageId(String imageId, final ImageCache cache) {
        final int generation = ++mLoadGeneration;
        mImageId = imageId;
        mLoader = cache;
        final String id = imageId;
        Bitmap cached = (cache == null || id == null) ? null : cache.getBitmap(id);
        if (cached != null) {
            setImageBitmap(cached);
            return;
        }
        if (mDefaultImageId != 0) {
            setImageResource(mDefaultImageId);
        }
        if (id == null) {
            return;
        }
        final ImageLoadingRunnable runnable = getLoadingRunnable();
        Task.call(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return runnable.load();
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Bitmap, Void>() {
            @Override
            public Void then(Task<Bitmap> task) {
                if (generation != mLoadGeneration) {
                    return null;
                }
                Bitmap bitmap = task.getResult();
                if (bitmap != null) {
                    if (cache != null) {
                        cache.store(id, bitmap);
                    }
                    setImageBitmapOnLoad(bitmap);
                } else if (task.isFaulted() && mErrorImageId != 0) {
                    setImageResource(mErrorImageId);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** Shows a bitmap that has just been loaded; subclasses may animate it in. */
    public void setImageBitmapOnLoad(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    /** Drops the result of the load in progress, if any. */
    public void cancelLoading() {
        mLoadGeneration++;
    }
}
