package com.zalsabex.ui.view.boarding.welcome;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Hides the page that was left and shows the selected one, and keeps currentPage in step.
 */
final class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    final WelcomeView owner;

    WelcomePageChangeListener(WelcomeView view) {
        owner = view;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        View old = owner.pageViews.get(owner.currentPage);
        if (old instanceof BBBaseWelcomePageView) {
            ((BBBaseWelcomePageView) old).onPageHide();
        }
        owner.currentPage = position;
        View page = owner.pageViews.get(position);
        if (page instanceof BBBaseWelcomePageView) {
            ((BBBaseWelcomePageView) page).onPageShow();
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
