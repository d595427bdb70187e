package com.veltenex.ui.base;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item-click listener that starts the target class of the tapped menu entry, looked up by position
 * in the menu view's menuItems list.
 */
final class OptionMenuItemClickListener implements AdapterView.OnItemClickListener {
    final BBBaseOptionMenuView menuView;

    OptionMenuItemClickListener(BBBaseOptionMenuView view) {
        this.menuView = view;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        BBBaseOptionMenuView baseOptionMenuView = this.menuView;
        OptionMenuItem optionMenuItem = this.menuView.menuItems.get(i);
        // Entries with no target class are ignored, so tapping them does nothing.
        if (optionMenuItem.getTargetClass() != null) {
            baseOptionMenuView.startActivity(optionMenuItem.getTargetClass());
        }
    }
}
