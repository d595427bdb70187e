/*
 * Builds a tab header holding one centered, bold, 12-size text label and recolors that label when
 * the tab framework reports selection changes. The constructor creates the label once. setTitle
 * changes only its text, while onHeaderSelected and onHeaderDeselected swap between the accent
 * color and the dimmed color.
 */
package com.zalsabex.bars.ui.search;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;
import com.ixtefen.android.widget.BTextView;

public class BTBarTabHeader extends GBaseTabHeaderView
{
    private BTextView view;

    public BTBarTabHeader(Context context)
    {
        super(context);
        initView(context);
    }

    private void initView(Context context)
    {
        view = new BTextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(12);
        view.setTypeface(null, Typeface.BOLD);
        // Starts in the dimmed color used by onHeaderDeselected, so a header that was never
        // selected looks unselected.
        view.setTextColor(ResourceUtil.getColor(R.color.opacity_54_black));

        // The label fills the header's width and is four spacing units tall.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                Dimens.spacingUnit * 4);
        addView(view, params);
    }

    public void setTitle(String s) {
        view.setText(s);
    }

    @Override
    public void onHeaderSelected() {
        view.setTextColor(ResourceUtil.getColor(R.color.bar_search_tab));
    }

    @Override
    public void onHeaderDeselected() {
        view.setTextColor(ResourceUtil.getColor(R.color.opacity_54_black));
    }
}
