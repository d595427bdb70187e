/*
 * Title-bar badge item showing the menu icon. Tapping it opens the popup menu of
 * BBBaseCloseActionViewWithPopupMenu, anchored at the tapped view.
 */
package com.veltenex.ui.base;

import android.view.View;

import com.zalsabex.resource.DrawableRes;
import com.veltenex.ui.control.BadgeItem;

final class PopupMenuAction extends BadgeItem {
    final BBBaseCloseActionViewWithPopupMenu menuView;

    PopupMenuAction(BBBaseCloseActionViewWithPopupMenu menu) {
        super();
        this.menuView = menu;
    }

    @Override
    public final int getDrawable() {
        return DrawableRes.titlebar_ic_menu_a;
    }

    @Override
    public final void doAction(View imageView) {
        this.menuView.showPopupMenu(this.menuView.getContext(), imageView);
    }
}
