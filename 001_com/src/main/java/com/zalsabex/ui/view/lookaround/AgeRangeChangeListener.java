/*
 * Takes gender and age filter changes and stores them in the look-around settings. When they
 * changed for a user who was visible, it clears the list and reloads it: by pull-to-refresh when
 * online, or from the manager's local state when offline.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.LookAroundManager;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.net.NetworkUtils;

final class AgeRangeChangeListener implements FilterListener {
    final BTLookAroundView view;

    AgeRangeChangeListener(BTLookAroundView v) {
        view = v;
    }

    /**
     * The byte argument is ignored; this constructor only delegates.
     */
    AgeRangeChangeListener(BTLookAroundView v, byte unused) {
        this(v);
    }

    @Override
    public final void onFilterChanged(int gender, int minAge, int maxAge) {
        // This is read before updateSettings, so the check uses the visibility that held when the
        // filter was applied.
        boolean wasInvisible = PrivacySettings.getInstance().isInvisible();
        if (LookAroundManager.getInstance().updateSettings(gender, minAge, maxAge) &&
                !wasInvisible) {
            view.minAge = minAge;
            view.maxAge = maxAge;
            // Stop the pending location timeout and end any running refresh before the list is
            // emptied.
            LoopScheduler.getInstance().cancel(view.locationTimeoutTask);
            view.ptrListView.onRefreshComplete();
            view.adapter.clearWidgets();

            if (NetworkUtils.isNetworkConnected()) {
                //either the gender or age has been changed now, refresh
                view.ptrListView.setRefreshing();
            } else {
                // When offline, reset the manager and rebuild the first page from offset 0.
                LookAroundManager.getInstance().reset();
                view.loadMoreUsers(0);
                view.genderFilter = gender;
                view.updateActionBar();
            }
        }
    }
}
