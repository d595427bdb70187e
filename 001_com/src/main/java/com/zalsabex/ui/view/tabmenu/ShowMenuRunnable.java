package com.zalsabex.ui.view.tabmenu;

import android.view.View;

/**
 * After the content grew again (keyboard down), shows the tab bar.
 */
final class ShowMenuRunnable implements Runnable {
    final BBTabMenu menu;

    ShowMenuRunnable(BBTabMenu m) {
        menu = m;
    }

    @Override
    public final void run() {
        if (this.menu.tabMenu != null) {
            this.menu.tabMenu.setVisibility(View.VISIBLE);
        }
    }
}
