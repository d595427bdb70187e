/*
 * Thread image view that shows a picture with square corners and center cropping. It chooses the
 * loader task for its content: an image id goes to the large-image runnable, any other type to the
 * url runnable. In both cases the view itself serves as the resize strategy, and for urls also as
 * the failure handler.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.util.BarConst.CommonConst;
import com.veltenex.image.ImageLoadTask;

public class BTBarThreadFullImageView extends BTBarThreadThumbBaseView implements IBTBarThumbProcess, IBTBarUrlDownloadFailure {
    public static final int RESIZE_IMAGE_TYPE_DYNAMIC_SIZE = 1;
    public static final int RESIZE_IMAGE_TYPE_FIX_SIZE = 0;
    /**
     * Left unset it is 0, which selects RESIZE_IMAGE_TYPE_FIX_SIZE.
     */
    private int mResizeImageType;

    public BTBarThreadFullImageView(Context context) {
        super(context);
    }

    protected void initView(Context context) {
        super.initView(context);
        setRadius(0);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    protected String getCacheKey(String imageId){
    	return BTBarImageManager.getInstance().getFullResizeImageName(imageId);
    }
    
    public void setResizeImageType(int type) {
        this.mResizeImageType = type;
    }

    public Bitmap loadResizeImageFromDisk(String imageId) {
        switch (this.mResizeImageType) {
            case RESIZE_IMAGE_TYPE_FIX_SIZE:
                return BTBarImageManager.getInstance().getResizeImageFromDisk(imageId, CommonConst.THREAD_FULL_IMAGE_VIEW_WIDTH, CommonConst.THREAD_FULL_IMAGE_VIEW_HEIGHT);
            // Any value other than 0, not only RESIZE_IMAGE_TYPE_DYNAMIC_SIZE, takes this branch.
            default:
                return BTBarImageManager.getInstance().getHappyDynamicImageFromDisk(imageId);
        }
    }

    protected ImageLoadTask getLoadingRunnable() {
        if (this.mType == BTBarThreadThumbBaseView.ImageType.IMAGE) {
            // The loader saves its resized bitmap under the key from getCacheKey whenever that key
            // differs from the stored image id.
            return new BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable(this.mSaveImageId, getCacheKey(this.mSaveImageId), this, this);
        }

        return new BTBarThreadImageManager$ThreadUrlImageLoadingRunnable(this.mImageUrl, this, this, this);
    }

    /** An image whose url could not be downloaded shows the placeholder. */
    public void onUrlDownloadFailure() {
        setImageResource(R.drawable.avatar_default_90dp_wide);
    }
}
