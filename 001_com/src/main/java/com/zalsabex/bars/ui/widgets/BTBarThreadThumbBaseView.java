/*
 * Rounded-corner image view for thread thumbnails that loads images through Picasso, either from
 * an image id or from a URL. Each setter records the name as the view's tag and notes which kind
 * of source was used. It then loads the image resized to a square of THREAD_THUMB_VIEW_MAX_WIDTH,
 * center-cropped, with a default placeholder while loading. Subclasses adjust setup through
 * initView and can react to a finished id load through onImageLoaded.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.squareup.picasso.Callback;
import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.util.BarConst;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.log.Dimens;
import com.veltenex.ui.image.BTRoundedCornerImageView;

public class BTBarThreadThumbBaseView extends BTRoundedCornerImageView {

    /**
     * mSaveImageId holds the name that is set as the tag, and mImageUrl holds the URL only for URL
     * loads.
     */
    protected String mImageUrl = "";
    protected String mSaveImageId = "";
    protected BTBarThreadThumbBaseView.ImageType mType;

    public BTBarThreadThumbBaseView(Context context) {
        super(context);
        mType = BTBarThreadThumbBaseView.ImageType.IMAGE;
        this.initView(context);
    }

    public BTBarThreadThumbBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mType = BTBarThreadThumbBaseView.ImageType.IMAGE;
        this.initView(context);
    }

    public BTBarThreadThumbBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mType = BTBarThreadThumbBaseView.ImageType.IMAGE;
        this.initView(context);
    }

    /**
     * Called from every constructor, so an override runs before the subclass's own field
     * initializers.
     */
    protected void initView(Context context) {
        this.setRadius(Dimens.cornerRadius);
    }

    public void setImageId(String imageId) {
        if (TextUtils.isEmpty(imageId)) {
            mSaveImageId = "";
            mType = ImageType.IMAGE;
            setTag("");
        } else {
            mSaveImageId = imageId;
            mType = ImageType.IMAGE;
            setTag(mSaveImageId);
        }

        // The id is resolved to a URI before loading, and the load runs even for an empty id;
        // resize is needed here because Picasso's centerCrop requires a target size.
        AppContext.getPicasso()
                .load(AppConfig.resolveUri(imageId))
                .placeholder(R.drawable.avatar_default_90dp_wide)
                .resize(BarConst.CommonConst.THREAD_THUMB_VIEW_MAX_WIDTH, BarConst.CommonConst.THREAD_THUMB_VIEW_MAX_WIDTH)
                .noFade()
                .centerCrop()
                .into(this, new Callback.EmptyCallback() {
                    @Override
                    public void onSuccess() {
                        onImageLoaded();
                    }
                });

    }

    /**
     * Hook for subclasses, told once the image setImageId asked for is shown. The base version
     * does nothing.
     */
    protected void onImageLoaded() {
    }

    public void setImageUrl(String imageUrl) {
        // An empty URL clears the URL and the tag but starts no load.
        if (TextUtils.isEmpty(imageUrl)) {
            mSaveImageId = BTBarImageManager.getInstance().getUrlImageName(imageUrl);
            mImageUrl = "";
            mType = ImageType.URL;
            setTag("");
        } else {
            mSaveImageId = BTBarImageManager.getInstance().getUrlImageName(imageUrl);
            getCacheKey(mSaveImageId);
            mImageUrl = imageUrl;
            mType = ImageType.URL;
            setTag(mSaveImageId);
            AppContext.getPicasso()
                    .load(mImageUrl)
                    .resize(BarConst.CommonConst.THREAD_THUMB_VIEW_MAX_WIDTH, BarConst.CommonConst.THREAD_THUMB_VIEW_MAX_WIDTH)
                    .noFade()
                    .centerCrop()
                    .placeholder(R.drawable.avatar_default_90dp_wide)
                    .into(this);
        }
    }

    /** Shows an image a loader fetched for this view. */
    public void setImageBitmapOnLoad(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    protected String getCacheKey(String key) {
        return key;
    }

    /**
     * Records which setter last supplied the image.
     */
    protected enum ImageType {
        IMAGE,URL;
    }
}
