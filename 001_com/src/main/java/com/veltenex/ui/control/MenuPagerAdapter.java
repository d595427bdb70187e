/*
 * Pages the chat menu panel's items four to a page. Each page is a new BBGridMenu with four cells
 * per row, holding that page's slice of items and wired to the panel's click listener. Pages are
 * built when the pager asks for them and removed from the container when destroyed.
 */
package com.veltenex.ui.control;

import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

final class MenuPagerAdapter extends PagerAdapter {
    final BBChatMenuPanel panel;

    MenuPagerAdapter(BBChatMenuPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        BBGridMenu menu = new BBGridMenu(this.panel.getContext());
        menu.setRowCellCount(4);
        menu.setGravity(Gravity.CENTER_VERTICAL);
        // Example: with 10 items, page 2 covers indexes 8 and 9, because end is clamped from 12 to
        // the item count.
        int start = position * 4;
        int end = (position + 1) * 4;
        if (end > this.panel.items.size()) {
            end = this.panel.items.size();
        }

        for (int i = start; i < end; ++i) {
            menu.addItem(this.panel.items.get(i));
        }

        menu.setClickProxy(this.panel.clickListener);
        menu.buildItems();
        container.addView(menu);
        return menu;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // Rounds up: 10 items give 2 full pages plus a partial one, so 3; 8 items give exactly 2;
        // no items give 0.
        int d = this.panel.items.size() / 4;
        return this.panel.items.size() % 4 == 0 ? d : d + 1;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself.
        return view.equals(object);
    }
}
