/*
 * A data-less (Void) divider cell that inflates a fixed layout, binds nothing and reports the
 * below-old-story view type.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.view.View;

import com.zalsabex.bars.R;

public class BTBarHappyBelowOldStoryItemHost extends BTBarHappyBaseItemHost<Void> {
    protected int _getViewResId() {
        return R.layout.bt_bar_happy_below_old_story_item;
    }

    /**
     * Nothing to bind, because the layout is static.
     */
    public void onBindData(View contentView) {

    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE_BELOW_ARE_OLD_STORY;
    }
}
