/*
 * Runs when the centered popup is dismissed and drops the menu's click listener, just as the
 * anchored variant does.
 */
package com.veltenex.ui.control;

import com.veltenex.ui.base.ActionCallback;

final class MenuDismissListener2 implements ActionCallback {

    final PopupMenu menu;

    MenuDismissListener2(PopupMenu popupMenu) {
        menu = popupMenu;
    }

    @Override
    public final void onAction() {
        menu.menuListener = null;
    }
}
