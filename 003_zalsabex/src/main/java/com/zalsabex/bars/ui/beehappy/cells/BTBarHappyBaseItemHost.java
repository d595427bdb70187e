/*
 * Base for the list cell hosts, holding the view type ids they return from getItemViewType.
 * ITEM_VIEW_TYPE_COUNT is one more than the largest id (8), so ids from 0 to 8 fit within it.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.view.View;

import com.veltenex.ui.base.DataItem;

public abstract class BTBarHappyBaseItemHost<T> extends DataItem<T>
{
    public static final int ITEM_VIEW_TYPE_SINGLE = 0;
    public static final int ITEM_VIEW_TYPE_TWO_IMAGE = 1;
    public static final int ITEM_VIEW_TYPE_THREE_IMAGE = 2;
    public static final int ITEM_VIEW_TYPE_FOUR_IMAGE = 3;
    public static final int ITEM_VIEW_TYPE_FIVE_IMAGE = 4;
    public static final int ITEM_VIEW_TYPE_SIX_IMAGE = 5;
    public static final int ITEM_VIEW_TYPE_NO_MORE_STORY = 6;
    public static final int ITEM_VIEW_TYPE_BELOW_ARE_OLD_STORY = 7;
    public static final int ITEM_VIEW_TYPE_SINGLE_GIF = 8;

    public static final int ITEM_VIEW_TYPE_COUNT = 9;

    /**
     * Accepts any view, since contentView is never inspected.
     */
    public boolean isRightView(View contentView){
        return true;
    }
}
