/*
 * Square post-image thumbnail that loads a thumbnail file named from a full image ID while keeping
 * the full ID for callers. It reuses the avatar view's loading but sets its own placeholder image,
 * crops loaded bitmaps to fill, and forces its height to equal its measured width.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.veltenex.app.AppContext;
import com.veltenex.util.ResourceHelper;

public class BTBarPostImageThumbView extends BTBarAvatarView {

    private String mFullImageId;
    private int mPreImageWidth = -1;
    private int mPreImageHeight = -1;

    public BTBarPostImageThumbView(Context context) {
        super(context);
        setAdjustViewBounds(true);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
    
    public BTBarPostImageThumbView(Context context, int width, int height) {
        super(context);
        mPreImageHeight = height;
        mPreImageWidth = width;
        setAdjustViewBounds(true);
    }

    public BTBarPostImageThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BTBarPostImageThumbView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView(Context context) {
        // Replaces the avatar set-up: the loader comes from the app context, and the original-size
        // default avatar serves as both placeholder and error image and is shown at once.
        mLoader = AppContext.getImageLoader();
        setDefaultImageResId(R.drawable.avatar_default_original);
        setErrorImageResId(R.drawable.avatar_default_original);
        setImageDrawable(ResourceHelper.getDrawable(mDefaultImageId));
    }

    @Override
    public void setImageBitmapOnLoad(Bitmap bitmap) {
        // Marking the bitmap as default density makes the BitmapDrawable scale its intrinsic size
        // from that baseline to the screen density.
        bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        this.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    @Override
    public void setDefaultAvatar() {
        setImageResource(R.drawable.avatar_default_original);
    }

    public void setImageId(String imageId) {
        mFullImageId = imageId;
        // The base view loads the thumbnail name derived from the ID; getThumbId returns that
        // name, while getImageId returns the full ID.
        super.setAvatarId(BTBarImageManager.getInstance().getThumbFileName(imageId));
    }

    public String getImageId() {
        return mFullImageId;
    }

    public String getThumbId() {
        return mAvatarId;
    }
    
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		//calculate height
		int measuredWidth = getMeasuredWidth();
		// Height is set to the width, so the thumbnail is always square whatever height the parent
		// allows.
		setMeasuredDimension(measuredWidth, measuredWidth);
	}
	
}
