/*
 * Zoomable view that loads one buzz media item by file id. GIFs go through loadGifDrawable and
 * reach the inner touch image through mOnGifLoaded, while other images are loaded by Picasso from
 * the URI that AppConfig resolves. Click and long-click listeners set on this view are passed to
 * the inner image's tap handlers rather than attached to the wrapper.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import pl.droidsonroids.gif.GifDrawable;
import com.veltenex.image.GifLoadListener;
import com.veltenex.image.MediaSaverKt;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.ui.control.image.BBTouchImageLoadingView;

public class BBBuzzImageBrowserImageView extends BBTouchImageLoadingView
implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Set by loadImage to the last item loaded; the setImage*File methods leave it unchanged.
     */
    BBBuzzMediaInfo photoInfo;

    public BBBuzzImageBrowserImageView(Context context) {
        super(context);
    }

    public BBBuzzImageBrowserImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBBuzzImageBrowserImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does nothing itself, because listeners set from outside are redirected by the overrides
     * below.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Hands the listener to the touch image, so a tap on the image fires it.
        setImageOnTapListener(l);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        setImageOnLongTapListener(l);
    }

    public void loadImage (BBBuzzMediaInfo photoInfo) {
        this.photoInfo = photoInfo;
        String subMetaTag = photoInfo.getSubMetaTag();
        String photoId = photoInfo.getFileId();

            // Only the exact lowercase tag "gif" takes the GIF path; any other tag, including
            // null, goes to Picasso.
            if ("gif".equals(subMetaTag)) {
                MediaSaverKt.loadGifDrawable(photoInfo.getFileId(), mOnGifLoaded);
            } else {
                Uri imageUri = AppConfig.resolveUri(photoId);
                AppContext.getPicasso()
                        .load(imageUri)
                        .into(mTouchImageView);
        }
    }

    /** Shows the buzz image stored under this file id. */
    public void setImageBitmapFile(String fileId) {
        // The bitmap comes from BitmapCache, keyed by the storage path built for this file id.
        setImageBitmap(BitmapCache.getInstance().getBitmap(StoragePaths.getInstance().getBuzzImagePath(fileId)));
    }

    /** Shows the buzz GIF of this file id. */
    public void setImageGifFile(String fileId) {
        MediaSaverKt.loadGifDrawable(fileId, mOnGifLoaded);
    }

    private GifLoadListener mOnGifLoaded = new GifLoadListener() {
        @Override
        public void onGifLoaded(GifDrawable gifDrawable) {
            // A null drawable means the GIF failed to load, so an error background is shown behind
            // whatever the image already holds.
            if(gifDrawable != null) {
                mTouchImageView.setImageDrawable(gifDrawable);
            }
            else {
                mTouchImageView.setBackgroundResource(com.zalsabex.R.drawable.image_error);
            }
        }
    };
}
