/*
 * Shows the end-of-list cell from the bt_bar_happy_no_more_story_item layout, with view type 3 and
 * no data; a tap anywhere on it calls BarAPI to go to the home or welcome screen.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.BarAPI;

public class BTBarHappyNoMoreStoryItemHost extends BTBarHappyBaseItemHost<Void> {
    protected int _getViewResId() {
        return R.layout.bt_bar_happy_no_more_story_item;
    }

    public void onBindData(View v) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BarAPI.navigateToHomeOrWelcome(v.getContext());
            }
        });
    }

    @Override
    public int getItemViewType() {
        return 3;
    }
}
