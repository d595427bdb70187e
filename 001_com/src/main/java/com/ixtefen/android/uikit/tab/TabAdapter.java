package com.ixtefen.android.uikit.tab;

import android.content.Context;
import android.view.View;

import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

/**
 * Supplies GTabView's tabs: how many, each one's header and page, and the divider put between two
 * headers (null for none).
 */
public abstract class TabAdapter {

    public abstract int getTabCount();

    public abstract View getDividerView(Context context);

    public abstract GBaseTabHeaderView getHeaderItem(Context context, int index);

    public abstract GBaseTabContentView getContentItem(Context context, int index);
}
