/*
 * Shows one game screenshot at a fixed portrait size, loading it from the disk cache first and
 * otherwise over the network. getLoadingRunnable gives the base view a GameScreenLoadingRunnable.
 * Its load returns a cached bitmap at once, or starts a request whose onSuccess saves the bitmap
 * to disk on the worker executor, reads it back at the view's size and posts it to the main
 * executor. The image setters are overridden so placeholders stretch and loaded bitmaps crop and
 * fade in.
 */
package com.zalsabex.game.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalsabex.game.DrawableIds;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.image.GameImageStore;
import com.zalsabex.game.network.NetworkRequestListener;
import com.zalsabex.game.network.image.BitmapRequest;
import com.veltenex.image.BBLocalImageView2;
import com.veltenex.image.ImageLoadingRunnable;
import com.veltenex.log.Dimens;

import java.lang.ref.WeakReference;

public class BTGameScreenImageView extends BBLocalImageView2 {
    private static final int ITEM_MARGIN =  Dimens.UNIT;

    public BTGameScreenImageView(Context context) {
        super(context);
        initView(context);
    }
    
    @Override
    protected ImageLoadingRunnable getLoadingRunnable() {
        return new GameScreenLoadingRunnable(this, mImageId);
    }
    
    public static class GameScreenLoadingRunnable extends ImageLoadingRunnable implements NetworkRequestListener<Bitmap> {

        /**
         * Held weakly so a pending load does not keep a discarded view alive; each step checks it
         * again and stops if the view is gone.
         */
        public WeakReference<BBLocalImageView2> mImageView;
        final String mUrl;

        public GameScreenLoadingRunnable(BBLocalImageView2 image, String imageId) {
            mImageView = new WeakReference<BBLocalImageView2>(image);
            mUrl = imageId;
        }

        @Override
        public Bitmap load() {
            Bitmap bitmap = null;
            BBLocalImageView2 image = mImageView.get();
            if (image != null) {
                // try disk
                bitmap = loadFromDisk();
                // On a disk miss, load returns null, and the bitmap arrives later through
                // onSuccess rather than through this return value.
                if (bitmap == null) {
                    // try network
                    BitmapRequest request = new BitmapRequest(mUrl, 600, 900);
                    request.addNetworkRequestListener(this);
                    request.start();
                }
            }
            return bitmap;
        }

        final Bitmap loadFromDisk() {
            BBLocalImageView2 image = mImageView.get();
            Bitmap bitmap = null;
            if (image != null) {

                // Uses the view's current width and height as the requested size, so a view that
                // has not been laid out yet passes zeros.
                bitmap = GameImageStore.loadFileBitmap(mUrl, image.getWidth(), image.getHeight());
            }
            return bitmap;
        }

        final void updateUIOnLoad(final Bitmap bitmap) {
            // The UI update goes through the main executor because onSuccess calls this from the
            // worker thread.
            GameContext.getInstance().getMainExecutor().post(new Runnable(){

                @Override
                public void run() {
                    BBLocalImageView2 image = mImageView.get();
                    if (image != null) {
                        image.setImageBitmapOnLoad(bitmap);
                    }
                }
            });
        }

        @Override
        public void onSuccess(final Bitmap bitmap) {
            GameContext.getInstance().getWorkerExecutor().post(new Runnable(){
                @Override
                public void run() {
                    // Saving and then reading back from disk means the bitmap shown is the cached
                    // copy sized to the view, not the raw network result.
                    GameImageStore.saveFileBitmap(mUrl, bitmap);
                    BBLocalImageView2 image = mImageView.get();
                    if (image != null) {
                        Bitmap bitmap = loadFromDisk();
                        updateUIOnLoad(bitmap);
                    }
                }
            });
        }
        
        @Override
        public void onException(ResponseCode code) {
        }
    }

    private void initView(Context context) {
        // The height is 1.5 times the width, so a width of 16 units gives a height of 24 units.
        // The margins leave out the right side.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                Dimens.UNIT * 16,
                (int) (Dimens.UNIT * 16 * 1.5));

        layoutParams.setMargins(ITEM_MARGIN, ITEM_MARGIN, 0, ITEM_MARGIN);
        setLayoutParams(layoutParams);

        setDefaultImageResId(DrawableIds.image_error);
    }

    public void setImageUrl(String url) {
        setImageId(url, GameImageStore.getFileCache());
    }

    @Override
    public void setImageResource(int resourceId) {
        // Default and error placeholders are stretched to fill the frame, while bitmaps set below
        // are center-cropped.
        if (resourceId == mDefaultImageId || resourceId == mErrorImageId) {
            setScaleType(ImageView.ScaleType.FIT_XY);
        }
        super.setImageResource(resourceId);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        super.setImageBitmap(bitmap);
    }

    @Override
    public void setImageBitmapOnLoad(Bitmap bitmap) {
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        TransitionDrawable drawable = new TransitionDrawable(new Drawable[] {new ColorDrawable(Color.parseColor("#b2b0ab")),  new BitmapDrawable(getResources(), bitmap)});
        setImageDrawable(drawable);
        // Cross-fade makes the solid color layer fade out while the bitmap fades in over 300 ms.
        drawable.setCrossFadeEnabled(true);
        drawable.startTransition(300);
    }
}
