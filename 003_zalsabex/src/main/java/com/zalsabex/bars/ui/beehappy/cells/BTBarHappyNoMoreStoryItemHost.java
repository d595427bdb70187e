/*
 * A data-less (Void) end-of-list cell that inflates a fixed layout and reports the no-more-story
 * view type.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.view.View;

import com.zalsabex.bars.R;

public class BTBarHappyNoMoreStoryItemHost extends BTBarHappyBaseItemHost<Void>
{
    protected int _getViewResId() {
        return R.layout.bt_bar_happy_no_more_story_item;
    }

    public void onBindData(View contentView) {
        // Setting an empty listener makes the cell clickable, so a tap on it is handled here and
        // does nothing.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE_NO_MORE_STORY;
    }
}
