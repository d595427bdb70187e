/*
 * Row shown when a recent list has no results: it reports view type 2, never accepts a recycled
 * view, inflates its own layout and binds nothing.
 */
package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.log.Dimens;

public final class RecentNoResultCell extends RecentCell {

    /**
     * Long-click handling compares row types against this field to skip this row, so it has to
     * match the value getItemViewType returns.
     */
    public static int noResultViewType = 2;

    @Override
    public final boolean isRightView(View convertView) {
        return false;
    }

    @Override
    public final int getItemViewType() {
        return 2;
    }

    @Override
    public final View createUI(Context context) {

        final LayoutInflater inflater = LayoutInflater.from(context);
        final RelativeLayout middleView = (RelativeLayout) inflater.inflate(
                R.layout.bt_no_result_item_view, null);
        if (middleView != null) {
            // The layout is inflated with no parent, and the row is given a minimum height of five
            // layout units.
            middleView.setMinimumHeight(Dimens.unitHeight * 5);
        }
        return middleView;
    }

    @Override
    public final void onBindData(View convertView) {

    }
}
