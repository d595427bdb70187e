/*
 * Host for a post with a single GIF image. It keeps the post in m_data, builds a GIF item view in
 * code and on bind passes the post to that view.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.data.BTBarHappyInfo;

public class BTBarHappyInfoSingleGifItemHost extends BTBarHappyInfoBaseItemHost {
    public BTBarHappyInfoSingleGifItemHost(BTBarHappyInfo data) {
        m_data = data;
    }

    public void onBindData(View contentView) {
        // The cast holds only for views made by createUI; any other view type throws
        // ClassCastException.
        BTBarHappyInfoSingleGifItemView itemView = (BTBarHappyInfoSingleGifItemView) contentView;
        itemView.setData(m_data);
    }

    /**
     * createUI supplies the view in code, so no layout id is returned.
     */
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public View createUI(Context context) {
        return new BTBarHappyInfoSingleGifItemView(context);
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE_SINGLE_GIF;
    }
}
