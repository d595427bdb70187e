/*
 * Draws a tab indicator as a bar one tab wide pinned to the bottom of the tab strip's frame. It is
 * moved by changing its left margin as the tabs scroll.
 */
package com.zalsabex.club.ui.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsabex.club.R;
import com.veltenex.log.Dimens;
import com.ixtefen.android.uikit.tab.GBaseTabIndicator;

public class BTClubTabIndicator extends GBaseTabIndicator {

    /**
     * Used as a divisor for both width and offset, so it must be nonzero.
     */
    private final int mTabCount;

    public BTClubTabIndicator(int count) {
        mTabCount = count;
    }

    @Override
    public View attachView(FrameLayout parentView) {
        // The width comes from the parent's current width, so the parent must already be measured
        // when attachView runs.
        int width = parentView.getWidth() / mTabCount;

        View view = new View(parentView.getContext());
        view.setBackgroundResource(R.color.bt_actionbar_color);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                width,
                Dimens.INDICATOR_HEIGHT);
        params.gravity = Gravity.BOTTOM;
        parentView.addView(view, params);
        return view;
    }

    @Override
    public void onScroll(int index, View indicatorView, FrameLayout parentView, int dx) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();
        if (params != null) {
            // The bar starts at the tab's slot and shifts by dx divided by the tab count. For
            // example, with a width of 1080, 3 tabs, index 1 and dx 300, the margin is 360 + 100 =
            // 460.
            params.leftMargin =  parentView.getWidth() / mTabCount * index  + (dx / mTabCount);
            indicatorView.requestLayout();
        }
    }
}
