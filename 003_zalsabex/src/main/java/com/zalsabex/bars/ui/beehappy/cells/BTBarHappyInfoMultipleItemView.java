/*
 * Builds the image area of a multi-image post in code: a vertical stack of wide images followed by
 * rows of three square thumbnails, with subclasses fixing both counts and the top padding.
 * getAttachmentView creates the views and records them in two lists, and setData later walks the
 * post's images in order across those lists. setData therefore needs getAttachmentView to have run
 * first, because the lists are only assigned there. Each image slot gets a click listener carrying
 * the image's overall position.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarHappyInfo;
import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.ui.widgets.BTBarThreadFullImageView;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.zalsabex.bars.util.BarConst;
import com.zalsabex.bars.util.BarConst.CommonConst;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;

import java.util.ArrayList;

public abstract class BTBarHappyInfoMultipleItemView extends BTBarHappyInfoBaseItemView {
    /**
     * Thumbnails per row; the row loop below always adds exactly three thumbnails, matching this
     * value.
     */
    private static int IMAGE_PER_ROW = 3;
    private ArrayList<BTBarThreadFullImageView> btBarThreadFullImageViewArrayList;
    private ArrayList<BTBarThreadThumbView> btBarThreadThumbViewList;
    protected BTBarHappyInfoMultipleItemView(Context context) {
        super(context);
    }

    @Override
    protected View getAttachmentView(View parent) {
        // Capacities only, as the loops below add the views.
        btBarThreadFullImageViewArrayList = new ArrayList<>(getFullImageCount());
        btBarThreadThumbViewList = new ArrayList<>(getImageCount());

        LinearLayout wrapper = new LinearLayout(parent.getContext());
        wrapper.setOrientation(LinearLayout.VERTICAL);
        final int screenWidth = CommonConst.SCREEN_WIDTH;
        // Wide images use a 16:9 box across the screen, e.g. width 1080 gives integer height 1080
        // * 9 / 16 = 607.
        final int appropriateHeight = screenWidth * 9 / 16;
        for (int i = 0; i < getFullImageCount(); ++i) {
            BTBarThreadFullImageView view = new BTBarThreadFullImageView(getContext());
            view.setResizeImageType(0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, appropriateHeight);
            // Each wide image is pushed down by one gap from whatever sits above it.
            params.setMargins(0,Dimens.gap,0,0);
            view.setLayoutParams(params);
            btBarThreadFullImageViewArrayList.add(view);
            wrapper.addView(view);
        }
        // Rows needed for the thumbnails, rounded up: 6 gives 2, 3 gives 1, and 0 gives no rows at
        // all.
        double imageRow = Math.ceil((double)getImageCount() / (double)IMAGE_PER_ROW);
        for (int i = 0; i < imageRow; ++i) {
            LinearLayout rowLayout = new LinearLayout(parent.getContext());
            rowLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            int gap = Dimens.gap;
            // Three thumbnails plus two gaps fill the width: with width 1080 and gap 12, (1080 -
            // 24) / 3 = 352, and 3 * 352 + 24 = 1080. The clamp below keeps the size from going
            // negative on a very narrow width.
            int thumbSize = (screenWidth - gap * 2) / 3;
            if (thumbSize < 0) {
                thumbSize = 0;
            }
            BTBarThreadThumbView btBarThreadThumbView = new BTBarThreadThumbView(parent.getContext());
            btBarThreadThumbView.setRadius(0);
            btBarThreadThumbView.setLayoutParams(new LinearLayout.LayoutParams(thumbSize ,thumbSize));
            rowLayout.addView(btBarThreadThumbView);
            btBarThreadThumbViewList.add((btBarThreadThumbView));

            btBarThreadThumbView = new BTBarThreadThumbView(parent.getContext());
            btBarThreadThumbView.setRadius(0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbSize ,thumbSize);
            // Only the middle thumbnail has side margins, which supply the two gaps between the
            // three.
            params.setMargins(gap,0,gap,0);
            btBarThreadThumbView.setLayoutParams(params);
            rowLayout.addView(btBarThreadThumbView);
            btBarThreadThumbViewList.add((btBarThreadThumbView));

            btBarThreadThumbView = new BTBarThreadThumbView(parent.getContext());
            btBarThreadThumbView.setRadius(0);
            btBarThreadThumbView.setLayoutParams(new LinearLayout.LayoutParams(thumbSize ,thumbSize));
            rowLayout.addView(btBarThreadThumbView);
            btBarThreadThumbViewList.add((btBarThreadThumbView));

            rowLayout.setPadding(0, gap, 0, 0);
            wrapper.addView(rowLayout);

        }

        // Subclasses choose whether the block gets top padding of twice the small padding or none.
        if (showTopPadding()) {
            wrapper.setPadding(0, 2 * Dimens.smallPadding, 0, 0);
        } else {
            wrapper.setPadding(0, 0, 0, 0);
        }

        // Fills the parent's width and wraps its content height.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1 ,-2);
        wrapper.setLayoutParams(params);
        return wrapper;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        mBarTitleTextView.setTextColor(ResourceUtil.getColor(R.color.bar_black));
    }

    @Override
    public void setData(BTBarHappyInfo data) {
        super.setData(data);
        int imageIdx = 0;
        for (ImageDetail imageDetail : data.getImageDetailList()) {
            // Images fill the wide slots first, then the thumbnails. The listener gets imageIdx,
            // the overall position, so in the five-image view the first thumbnail reports index 2.
            if (imageIdx < btBarThreadFullImageViewArrayList.size()) {
                btBarThreadFullImageViewArrayList.get(imageIdx).setImageId(imageDetail.getImageId());
                btBarThreadFullImageViewArrayList.get(imageIdx).setOnClickListener(new BTBarHappyInfoThumbClickListener(this, imageIdx));
            } else {
                // Converts the overall position into a thumbnail slot by skipping the wide slots.
                int thumbnailIdx = imageIdx - btBarThreadFullImageViewArrayList.size();
                // Images beyond the available slots are skipped; for example, an eight-image post
                // in the six-image view drops images 6 and 7.
                if (thumbnailIdx < btBarThreadThumbViewList.size()) {
                    btBarThreadThumbViewList.get(thumbnailIdx).setThumbImageWithImageId(imageDetail.getImageId());
                    btBarThreadThumbViewList.get(thumbnailIdx).setOnClickListener(new BTBarHappyInfoThumbClickListener(this, imageIdx));
                }
            }
            imageIdx++;
        }
    }

    protected abstract int getFullImageCount();

    protected abstract int getImageCount();

    protected abstract boolean showTopPadding();
}
