/*
 * Draws a tab header as one centered text label on the primary-colour background. Its text colour
 * switches between bt_actionbar_color when selected and bt_actionbar_color_50 when deselected.
 */
package com.zalsabex.club.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.zalsabex.club.R;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;
import com.ixtefen.android.widget.BTextView;

public class BTClubTabHeader extends GBaseTabHeaderView {

    /**
     * The only child, created in initView; setTitle and the selection callbacks all write to it.
     */
    private BTextView view;

    public BTClubTabHeader(Context context) {
        super(context);

        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        setBackgroundColor(ResourceUtil.getColor(R.color.zalsabex_primary_color));
        view = new BTextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(14.0F);

        // Fills the width, and the height leaves room for the indicator. For example,
        // INDICATOR_HEIGHT 4 and SPACING 8 give 8 + 40 = 48.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                Dimens.INDICATOR_HEIGHT * 2 + Dimens.SPACING * 5);

        addView(view, params);
    }

    public void setTitle(String title) {
        view.setText(title);
    }

    @Override
    public void onHeaderSelected() {
        view.setTextColor(ResourceUtil.getColor(R.color.bt_actionbar_color));
    }

    @Override
    public void onHeaderDeselected() {
        view.setTextColor(ResourceUtil.getColor(R.color.bt_actionbar_color_50));
    }

}
