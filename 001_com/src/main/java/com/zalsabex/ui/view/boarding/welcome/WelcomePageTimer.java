package com.zalsabex.ui.view.boarding.welcome;

import com.veltenex.loop.RepeatingTimer;

/**
 * Moves the welcome pager on by one page each time it fires, back to startPage after the last.
 */
final class WelcomePageTimer extends RepeatingTimer {
    final WelcomeView owner;

    WelcomePageTimer(WelcomeView view) {
        owner = view;
    }

    @Override
    protected final void onTimer() {
        int next = owner.currentPage + 1;
        if (next >= owner.pagerAdapter.getCount()) {
            next = owner.startPage;
        }
        owner.viewPager.setCurrentItem(next, true);
    }
}
