/*
 * Base for home-list cells that wrap a DBBarInfo. Defines the view-type ids 0 to 2 that the
 * subclasses return, with a default resource id of 0 and an empty bind that subclasses call
 * through super.
 */
package com.zalsabex.bars.ui.home.cells;

import android.view.View;

import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.veltenex.ui.base.DataItem;

/**
 * Base class of all other types of BarItems
 *
 */
public class BTBarBaseItemHost extends DataItem<DBBarInfo> {
    protected final static int ITEM_VIEW_TYPE_BAR_OWN_ITEM = 0;
    protected final static int ITEM_VIEW_TYPE_BAR_RECOMMENDED_ITEM = 1;
    protected final static int ITEM_VIEW_TYPE_BAR_SEPARATOR_ITEM = 2;
    /**
     * Equals the number of distinct type ids above (0, 1, 2), so a new cell type needs a new id
     * and a higher count.
     */
    public final static int ITEM_VIEW_TYPE_COUNT = 3;

    protected int _getViewResId() {
        return 0;
    }

    public void onBindData(View target) {
    }

}
