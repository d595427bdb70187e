/*
 * Runnable that links a tab layout to the manager's view pager when run, so the setup can be
 * posted and carried out later.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.design.widget.TabLayout;

final class TabLayoutSetupRunnable implements Runnable {

    final TabLayout layout;
    final TTViewerManager manager;

    TabLayoutSetupRunnable(TTViewerManager manager, TabLayout layout) {
        this.manager = manager;
        this.layout = layout;
    }

    @Override
    public final void run() {
        layout.setupWithViewPager(manager.viewPager);
    }

}
