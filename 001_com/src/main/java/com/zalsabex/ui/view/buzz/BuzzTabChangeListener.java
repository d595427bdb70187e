/*
 * Keeps the buzz view's progress indicator in step with the selected tab. When the user moves to
 * the friend or nearby tab, that tab's progress flag on the view decides whether progress is shown
 * or hidden.
 */
package com.zalsabex.ui.view.buzz;

import com.zalsabex.buzz.ui.BuzzConfigHelper;
import com.ixtefen.android.uikit.tab.OnTabChangeListener;

final class BuzzTabChangeListener implements OnTabChangeListener {

    /**
     * Instantiates a new buzz tab change listener.
     *
     * @param buzzView
     *            the buzz view
     */
    BuzzTabChangeListener(final BTBuzzView buzzView) {
        this.buzzView = buzzView;
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
        // Do nothing.
    }

    @Override
    public final void onTabChanged(final int previousTabIndex, final int currentTabIndex) {
        // Tab indexes come from the config helper rather than from constants. Any tab other than
        // friend or nearby leaves the progress state untouched.
        if (currentTabIndex == BuzzConfigHelper.getInstance().getFriendBuzzTabIndex()) {
            if (this.buzzView.showFriendProgress) {
                this.buzzView.showProgress("", true);
            } else {
                this.buzzView.hideProgress();
            }
        } else if (currentTabIndex == BuzzConfigHelper.getInstance().getNearbyBuzzTabIndex()) {
            if (this.buzzView.showNearbyProgress) {
                this.buzzView.showProgress("", true);
            } else {
                this.buzzView.hideProgress();
            }
        }
    }

    /** The buzz view. */
    final BTBuzzView buzzView;
}
