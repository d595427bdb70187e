package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.zalsabex.bars.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.log.Dimens;
import com.veltenex.ui.image.BTRoundedCornerImageView;
import com.veltenex.util.ResourceHelper;

/**
 * A bar's avatar (and the base of the bar's thumbnails): an image loaded by its file id, with
 * rounded corners, showing the default image until it arrives and the error image if it fails.
 * A loaded image fades in from getTransitionDrawableBegin.
 */
public class BTBarAvatarView extends BTRoundedCornerImageView implements Target {

    /** The image loader the view loads through; set in initView. */
    protected Picasso mLoader;
    protected int mDefaultImageId;
    protected int mErrorImageId;
    /** The file id last asked for, or "" for none. */
    protected String mAvatarId = "";

    public BTBarAvatarView(Context context) {
        super(context);
        initView(context);
    }

    public BTBarAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BTBarAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Runs from every constructor: the loader, the corner radius and the default and error
     * images. Subclasses replace it with their own.
     */
    protected void initView(Context context) {
        mLoader = AppContext.getImageLoader();
        setRadius(Dimens.cornerRadius);
        setDefaultImageResId(R.drawable.avatar_default_60dp);
        setErrorImageResId(R.drawable.avatar_default_60dp);
    }

    @Override
    public void setDefaultImageResId(int resId) {
        super.setDefaultImageResId(resId);
        mDefaultImageId = resId;
    }

    public void setErrorImageResId(int resId) {
        mErrorImageId = resId;
    }

    /**
     * Loads the image with this file id; an empty id shows the default image.
     */
    public void setAvatarId(String avatarId) {
        mAvatarId = avatarId == null ? "" : avatarId;
        if (TextUtils.isEmpty(mAvatarId)) {
            mLoader.cancelRequest((Target) this);
            setDefaultAvatar();
            return;
        }
        mLoader.load(AppConfig.resolveUri(mAvatarId)).into((Target) this);
    }

    public void setDefaultAvatar() {
        setImageResource(mDefaultImageId);
    }

    /** Where the fade to a loaded image starts. */
    protected Drawable getTransitionDrawableBegin() {
        return ResourceHelper.getDrawable(mDefaultImageId);
    }

    /** Shows a loaded image, fading in from getTransitionDrawableBegin. */
    public void setImageBitmapOnLoad(Bitmap bitmap) {
        TransitionDrawable fade = new TransitionDrawable(new Drawable[] {
                getTransitionDrawableBegin(), new BitmapDrawable(getResources(), bitmap)});
        fade.setCrossFadeEnabled(true);
        setImageDrawable(fade);
        fade.startTransition(200);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        setImageBitmapOnLoad(bitmap);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        setImageResource(mErrorImageId);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        setDefaultAvatar();
    }
}
