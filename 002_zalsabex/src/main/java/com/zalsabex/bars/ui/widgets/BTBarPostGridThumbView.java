/*
 * Read-only thumbnail grid for a post's attachments. add turns each attachment into a host that
 * remembers its position, then initUI rebuilds the layout as vertical rows of three equal-width
 * cells, inserting a blank cell when there are exactly four images. Tapping a thumbnail opens the
 * image viewer at that position, but only when extra ID info was passed to the constructor.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.network.TCPBarDBNetworkRequest;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.ui.BarUINavigation;
import com.veltenex.log.Dimens;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class BTBarPostGridThumbView extends LinearLayout {

    static final private int DEFAULT_MAX_GRID_NUM = 6;
    static final private int NUMBER_IN_ROW = 3;
    static final private int WIDTH_DP_ROW = 75 * Dimens.DP_SCALE;
    static final private int HEIGHT_DP_ROW = 75 * Dimens.DP_SCALE;

    /**
     * Hosts in attachment order; mHostsListDisplayed is a copy rebuilt on each layout pass, with
     * any padding cell added.
     */
    private List<IBTBarPostGridViewBaseItemHost> mHostsList = new ArrayList<IBTBarPostGridViewBaseItemHost>(DEFAULT_MAX_GRID_NUM);
    private List<IBTBarPostGridViewBaseItemHost> mHostsListDisplayed = new ArrayList<IBTBarPostGridViewBaseItemHost>(DEFAULT_MAX_GRID_NUM);
    
    /**
     * Null unless given to the constructor; while it is null, thumbnail taps do nothing.
     */
    TCPBarDBNetworkRequest.IDsExtraInfo mIdsExtraInfo;

    public BTBarPostGridThumbView(Context context) {
        super(context);
        setBackgroundColor(ResourceHelper.getColor(R.color.bar_transparent_color));
    }

    public BTBarPostGridThumbView(Context context, TCPBarDBNetworkRequest.IDsExtraInfo ids) {
        super(context);
        setBackgroundColor(ResourceHelper.getColor(R.color.bar_transparent_color));
        mIdsExtraInfo = ids;
    }

    public BTBarPostGridThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ResourceHelper.getColor(R.color.bar_transparent_color));        
    }

    public void initView() {
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        // Drops any hosts added before, so call this before add.
        mHostsList = new ArrayList<IBTBarPostGridViewBaseItemHost>(DEFAULT_MAX_GRID_NUM);
    }

    public void add(List<AttachmentRawImage> list) {
        for (int i = 0; i < list.size(); i++) {
            // Positions restart at 0 on each call, and this position is what the image viewer
            // receives.
            mHostsList.add(new BarGridItemHost(list.get(i).filename, i));
        }
        initUI();
    }

    private int getNumberPerRow() {
        return NUMBER_IN_ROW;
    }

    private void initUI() {
        // Clears the old rows first, so each call builds the grid from scratch.
        removeAllViews();
        if (mHostsList == null) {
            mHostsList = new ArrayList<IBTBarPostGridViewBaseItemHost>(DEFAULT_MAX_GRID_NUM);
        } else {
            if (mHostsListDisplayed == null) {
                mHostsListDisplayed = new ArrayList<IBTBarPostGridViewBaseItemHost>(DEFAULT_MAX_GRID_NUM);
            }

            mHostsListDisplayed.clear();
            mHostsListDisplayed.addAll(mHostsList);

            /*
             * Four images are shown two per row: an empty cell pads the first row.
             */
            if (mHostsListDisplayed.size() == 4) {
                // Inserting at index 2 puts images 0 and 1 in the first row beside the blank, and
                // images 2 and 3 in the second row.
                mHostsListDisplayed.add(2, new BarGridItemEmptyHost());
            }

            int rowLeft = mHostsListDisplayed.size();
            // Rounded up so a partly filled last row is still built: 5 cells give ceil(5/3.0) = 2
            // rows, 6 give 2, and 7 give 3.
            int rows = (int) Math.ceil(rowLeft / (float) getNumberPerRow());
            int index = 0;
            int padding = 1 * Dimens.DP_SCALE;
            for (int i = 0; i < rows; i++) {
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                float weightSum = (float) getNumberPerRow();
                // With a weight sum of 3 and a weight of 1 per cell, each cell takes a third of
                // the row even when the row is short, so a last row of two leaves a third empty.
                rowLayout.setWeightSum(weightSum);
                for (int col = 0; index < mHostsListDisplayed.size() && col < getNumberPerRow(); col++, index++) {
                    View view = mHostsListDisplayed.get(index).getView(getContext());
                    if (view == null) {
                        view = new View(getContext());
                    }

                    // Views that already carry layout params keep them; others get an equal share
                    // of the row with a 1 dp margin on every side.
                    if (view.getLayoutParams() == null) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                0, LayoutParams.WRAP_CONTENT);
                        params.weight = 1;
                        params.gravity = Gravity.TOP;
                        params.topMargin = padding;
                        params.bottomMargin = padding;
                        params.rightMargin = padding;
                        params.leftMargin = padding;
                        rowLayout.addView(view, params);
                    } else {
                        rowLayout.addView(view);
                    }
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                addView(rowLayout, params);
            }
        }
    }

    /** One cell of the grid. */
    interface IBTBarPostGridViewBaseItemHost {
        View getView(Context context);
    }

    /** The blank cell that pads a grid of four. */
    class BarGridItemEmptyHost implements IBTBarPostGridViewBaseItemHost {
        @Override
        public View getView(Context context) {
            return new View(context);
        }
    }

    class BarGridItemHost implements IBTBarPostGridViewBaseItemHost {
        private String mImageId;
        int mIndex;

        public BarGridItemHost(String avatar, int Index) {
            mImageId = avatar;
            mIndex = Index;
        }

        @Override
        public View getView(Context context) {
            BTBarPostImageThumbView imageView = new BTBarPostImageThumbView(context);
            imageView.setImageId(mImageId);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mIdsExtraInfo == null) {
                        return;
                    }
                    BarUINavigation.goToImageViewer(mIndex, mIdsExtraInfo);
                }
                
            });
            return imageView;
        }

    }

}
