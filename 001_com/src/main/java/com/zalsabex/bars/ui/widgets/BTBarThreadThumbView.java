/*
 * Thread thumbnail view that crops its image to fill the frame and loads either the thumbnail file
 * or the full image for an id, both through the base class's id loader.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalsabex.bars.manager.BTBarImageManager;

public class BTBarThreadThumbView extends BTBarThreadThumbBaseView {

    private String mBarCoverId;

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
        super.initView(context);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * A non-empty id is mapped to its thumbnail file name by BTBarImageManager; an empty one is
     * passed on as empty, so the base class clears its tag.
     */
    public void setThumbImageWithImageId(String imageId) {
        if (TextUtils.isEmpty(imageId)) {
            super.setImageId("");
        } else {
            String fileName = BTBarImageManager.getInstance().getThumbFileName(imageId);
            super.setImageId(fileName);
        }
    }

    /**
     * Passes the id through unchanged, so the full image is loaded.
     */
    public void setFullImageWithImageId(String imageId) {
        super.setImageId(imageId);
    }

    public void setBarCoverId(String barCoverId) {
        mBarCoverId = barCoverId;
    }
}
