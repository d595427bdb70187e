/*
 * Host for posts with exactly three images. It keeps the post in m_data and builds its view in
 * code through createUI. On bind it casts the given view back to the three-image view and hands it
 * the post.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.data.BTBarHappyInfo;

public class BTBarHappyInfoThreeImageItemHost extends BTBarHappyInfoBaseItemHost {
    public BTBarHappyInfoThreeImageItemHost(BTBarHappyInfo btBarHappyInfo) {
        m_data = btBarHappyInfo;
    }

    public void onBindData(View contentView) {
        // The cast holds only for views made by createUI; any other view type throws
        // ClassCastException.
        BTBarHappyInfoThreeImageItemView itemView = (BTBarHappyInfoThreeImageItemView) contentView;
        itemView.setData(m_data);
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE_THREE_IMAGE;
    }

    /**
     * createUI supplies the view in code, so no layout id is returned.
     */
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public View createUI(Context context) {
        return new BTBarHappyInfoThreeImageItemView(context);
    }
}
