/*
 * Adapter over the menuItems list of a BBBaseOptionMenuView that builds each row in code: a
 * horizontal row 60 dp high with an icon followed by a title, each given a 10 dp left margin.
 * Every getView call builds a new row, and the convertView it is given is not reused.
 */
package com.veltenex.ui.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.resource.ColorRes;
import com.zalsabex.resource.StyleRes;
import com.veltenex.log.ResourceUtil;
import com.ixtefen.android.widget.BTextView;

public final class OptionMenuAdapter extends BaseAdapter {
    final BBBaseOptionMenuView menuView;

    protected OptionMenuAdapter(BBBaseOptionMenuView view) {
        this.menuView = view;
    }

    public final int getCount() {
        return this.menuView.menuItems.size();
    }

    public final Object getItem(int i) {
        return this.menuView.menuItems.get(i);
    }

    public final long getItemId(int i) {
        // Every entry reports id 0.
        return 0;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        LinearLayout linearLayout = new LinearLayout(this.menuView.getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        com.veltenex.chatcodec.DensityUtil.getInstance();
        // Width -1 is MATCH_PARENT, so the row spans the list; its height is 60 dp converted to
        // pixels.
        linearLayout.setLayoutParams(new AbsListView.LayoutParams(-1, com.veltenex.chatcodec.DensityUtil.dpToPx(60)));
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        BTextView bTextView = new BTextView(this.menuView.getContext());
        // Applies the settings_list_cell text style to the title.
        bTextView.setTextAppearance(this.menuView.getContext(), StyleRes.settings_list_cell);
        // Items come from the same list that getCount sizes, so position i is always in range.
        OptionMenuItem optionMenuItem = (OptionMenuItem) getItem(i);
        bTextView.setText(optionMenuItem.getTitle());
        ImageView imageView = new ImageView(this.menuView.getContext());
        imageView.setImageDrawable(ResourceUtil.getDrawable(optionMenuItem.getIconRes()));
        com.veltenex.chatcodec.DensityUtil.getInstance();
        // The same 10 dp pixel value is used as the left margin for both the icon and the title.
        int a = com.veltenex.chatcodec.DensityUtil.dpToPx(10);
        // -2 is WRAP_CONTENT, so the icon keeps its own size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.leftMargin = a;
        // A transparent background lets the row's own background show behind the icon.
        imageView.setBackgroundColor(ResourceUtil.getColor(ColorRes.zalsabex_common_transparent));
        linearLayout.addView(imageView, layoutParams);
        // The title gets its own parameters object with width -1, so it fills the space to the
        // right of the icon.
        layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.leftMargin = a;
        // The icon was added first, so the title sits to its right.
        linearLayout.addView(bTextView, layoutParams);
        return linearLayout;
    }
}
