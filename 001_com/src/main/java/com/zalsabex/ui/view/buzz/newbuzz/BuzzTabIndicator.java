/*
 * Tab indicator that adds a bar one tab wide at the bottom of the tab frame and slides it by
 * changing its left margin as the tabs scroll.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsabex.R;
import com.veltenex.log.Dimens;
import com.ixtefen.android.uikit.tab.GBaseTabIndicator;

public final class BuzzTabIndicator extends GBaseTabIndicator {
    private final int tabCount;

    public BuzzTabIndicator(int tabCount) {
        this.tabCount = tabCount;
    }

    @Override
    public final View attachView(FrameLayout paramFrameLayout) {
        // The bar width is the frame width split evenly, e.g. 720 with 2 tabs gives 360; tabCount
        // must be positive, because integer division by zero throws.
        int i = paramFrameLayout.getWidth() / tabCount;
        View localView = new View(paramFrameLayout.getContext());
        localView.setBackgroundResource(R.color.bt_actionbar_color);
        FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(i, Dimens.TAB_INDICATOR_HEIGHT);
        localLayoutParams.gravity = Gravity.BOTTOM;
        paramFrameLayout.addView(localView, localLayoutParams);
        return localView;
    }

    @Override
    public final void onScroll(int paramInt1, View paramView, FrameLayout paramFrameLayout, int paramInt2) {
        FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams)paramView.getLayoutParams();
        if (localLayoutParams != null) {
            // The margin is the tab's start plus the scroll offset divided by the tab count; width
            // 720, 2 tabs, tab 0 and offset 360 give 180.
            localLayoutParams.leftMargin = (paramFrameLayout.getWidth() / tabCount * paramInt1 + paramInt2 / tabCount);
            paramView.requestLayout();
        }
    }
}
