package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;

import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.LoopScheduler;

/**
 * Shows a stored image (a GIF plays) given by its file id, loaded off the main thread; a null or
 * empty id clears it. onImageRequestComplete is told once the image is shown.
 */
public class NetworkImageView extends AppCompatImageView {
    private String mImageId;

    public NetworkImageView(Context context) {
        super(context);
    }

    public void setImageId(final String imageId) {
        mImageId = imageId;
        if (TextUtils.isEmpty(imageId)) {
            setImageDrawable(null);
            return;
        }
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final Drawable drawable = new BTBarThreadImageManager$ThreadInternalLargeGifImageLoadingRunnable(imageId).load();
                LoopScheduler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // A later setImageId wins over a load still under way.
                        if (drawable != null && imageId.equals(mImageId)) {
                            setImageDrawable(drawable);
                            onImageRequestComplete(drawable);
                        }
                    }
                });
            }
        });
    }

    protected void onImageRequestComplete(Drawable imageDrawable) {
    }
}
