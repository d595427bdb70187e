/*
 * Runs when the anchored popup is dismissed and drops the menu's item click listener, so later
 * clicks reach nothing.
 */
package com.veltenex.ui.control;

import com.veltenex.ui.base.ActionCallback;

final class MenuDismissListener implements ActionCallback {

    final PopupMenu menu;

    MenuDismissListener(PopupMenu popupMenu) {
        menu = popupMenu;
    }

    @Override
    public final void onAction() {
        menu.menuListener = null;
    }
}
