/*
 * Host for posts with six or more images. It keeps the post in m_data and builds a six-thumbnail
 * view through createUI. On bind it passes the post to that view through the shared multi-image
 * type.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.data.BTBarHappyInfo;

public class BTBarHappyInfoSixImageItemHost extends BTBarHappyInfoBaseItemHost
{
    /**
     * Protected, yet still reachable from createHost, which sits in the same package.
     */
    protected BTBarHappyInfoSixImageItemHost(BTBarHappyInfo btBarHappyInfo) {
        m_data = btBarHappyInfo;
    }
    protected int _getViewResId() {
        return 0;
    }
    public void onBindData(View contentView) {
        // The cast targets the abstract multi-image view, since only setData is needed.
        BTBarHappyInfoMultipleItemView itemView = (BTBarHappyInfoMultipleItemView) contentView;
        itemView.setData(m_data);
    }

    @Override
    public View createUI(Context context) {
        return new BTBarHappyInfoSixImageItemView(context);
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE_SIX_IMAGE;
    }
}
