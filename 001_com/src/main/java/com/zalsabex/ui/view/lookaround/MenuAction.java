/*
 * Title-bar badge with the menu icon. Tapping it asks the look-around view to show its menu,
 * anchored at the tapped view.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

final class MenuAction extends BadgeItem {
    final BTLookAroundView view;

    MenuAction(BTLookAroundView v) {
        view = v;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.titlebar_ic_menu_a;
    }

    @Override
    public final void doAction(View menuAnchor) {
        view.showMenu(menuAnchor);
    }
}
