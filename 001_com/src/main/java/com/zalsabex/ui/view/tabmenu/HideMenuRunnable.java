package com.zalsabex.ui.view.tabmenu;

import android.view.View;

/**
 * After the content shrank (keyboard up), takes the tab bar out of the layout.
 */
final class HideMenuRunnable implements Runnable {
    final BBTabMenu menu;

    HideMenuRunnable(BBTabMenu m) {
        menu = m;
    }

    @Override
    public final void run() {
        if (this.menu.tabMenu != null) {
            this.menu.tabMenu.setVisibility(View.GONE);
        }
    }
}
