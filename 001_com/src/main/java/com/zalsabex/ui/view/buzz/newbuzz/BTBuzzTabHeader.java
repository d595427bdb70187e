/*
 * Tab header cell that inflates a layout holding a title and a red-dot image. The tab host toggles
 * the title's selected state through the two selection callbacks, and callers show or hide the dot
 * on their own.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import com.zalsabex.R;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;
import com.ixtefen.android.widget.BTextView;

public class BTBuzzTabHeader extends GBaseTabHeaderView {
    private BTextView titleView;
    private ImageView redDotView;

    public BTBuzzTabHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Inflating must come before the findViewById calls below, or they return null and every
        // later method throws.
        inflate(context, R.layout.bt_buzz_tab_header, this);
        titleView = (BTextView) findViewById(R.id.bt_buzz_tab_text);
        redDotView = (ImageView) findViewById(R.id.bt_buzz_tab_red_dot);
    }

    public void setTitle(String title) {

        titleView.setText(title);
    }

    @Override
    public void onHeaderSelected() {
        titleView.setSelected(true);
    }

    @Override
    public void onHeaderDeselected() {
        titleView.setSelected(false);
    }
    public final void showRedDot() {
        redDotView.setVisibility(ImageView.VISIBLE);
    }

    public final void hideRedDot() {
        // GONE rather than INVISIBLE, so a hidden dot takes no layout space.
        redDotView.setVisibility(ImageView.GONE);
    }
}
