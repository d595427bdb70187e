/*
 * Thumbnail for a thread list item. Like the avatar view it loads an image by ID, but it loads the
 * thumbnail named from a full image ID and keeps that full ID. It also rounds its corners and uses
 * a wide default image as the placeholder, the error image, the transition start and the default
 * avatar.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.veltenex.app.AppContext;
import com.veltenex.log.Dimens;
import com.veltenex.util.ResourceHelper;

public class BTBarThreadThumbView extends BTBarAvatarView {

    private String mFullImageId;
    
    public BTBarThreadThumbView(Context context) {
        super(context);
    }

    public BTBarThreadThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BTBarThreadThumbView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView(Context context) {
        setRadius(2*Dimens.DP_UNIT);
        
        mLoader = AppContext.getImageLoader();
        
        setDefaultImageResId(R.drawable.avatar_default_90dp_wide);
        setErrorImageResId(R.drawable.avatar_default_90dp_wide);
    }

    public void setImageId(String imageId) {
        mFullImageId = imageId;
        // The base view loads the derived thumbnail name, which getThumbId returns; getImageId
        // returns the full ID.
        super.setAvatarId(BTBarImageManager.getInstance().getThumbFileName(imageId));
    }
    
    @Override
    protected Drawable getTransitionDrawableBegin() {
        // The drawable the base class starts its transition from is the same wide placeholder.
        return ResourceHelper.getDrawable(R.drawable.avatar_default_90dp_wide);
    }

    @Override
    public void setDefaultAvatar() {
        setImageResource(R.drawable.avatar_default_90dp_wide);
    }
    
    public String getImageId() {
        return mFullImageId;
    }
    
    public String getThumbId() {
        return this.mAvatarId;
    }
}
