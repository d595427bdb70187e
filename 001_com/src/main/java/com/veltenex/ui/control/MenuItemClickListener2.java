/*
 * Click handler for a menu row: it reports the row's tag to the menu listener when both are set,
 * and dismisses the menu in every case.
 */
package com.veltenex.ui.control;

import android.view.View;

final class MenuItemClickListener2 implements View.OnClickListener {

    final MenuItem3 item;

    MenuItemClickListener2(MenuItem3 item2) {
        item = item2;
    }

    @Override
    public final void onClick(View view) {
        if (view.getTag() != null) {
            if (item.menu.menuListener != null)
                item.menu.menuListener.onMenuItemClick(view.getTag());
        }
        item.menu.dismiss();
    }
}
