/*
 * Empty placeholder row of view type 4. It accepts no recycled view, takes its UI from the base
 * cell and binds nothing, and emptyViewType mirrors its type for callers.
 */
package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.view.View;

public class RecentPlaceholderCell extends RecentCell {
    public static int emptyViewType = 4;

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public View createUI(Context context) {
        return super.createUI(context);
    }

    @Override
    public boolean isRightView(View convertView) {
        return false;
    }

    @Override
    public void onBindData(View convertView) {

    }
}
