/*
 * Tab-select notifier listener: it unboxes the fired Integer and selects that tab index on the
 * home activity's tab menu.
 */
package com.zalsabex.ui.view.home;

import com.veltenex.notify.Listener;

final class TabSelectListener implements Listener {
    final BTHomeMenuActivity activity;

    TabSelectListener(BTHomeMenuActivity a) {
        activity = a;
    }

    @Override
    public final void fire(Object data) {
        int index = (Integer) data;
        this.activity.tabMenu.selectTab(index);
    }
}
