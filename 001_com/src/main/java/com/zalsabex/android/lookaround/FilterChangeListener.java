/*
 * Forwards a gender and age range from the filter view to LookAroundModel.onFilterSelected. That
 * method applies the filter and reloads the list.
 */
package com.zalsabex.android.lookaround;

import com.zalsabex.ui.view.lookaround.FilterListener;

final class FilterChangeListener
implements FilterListener {
    final LookAroundView view;

    @Override
    public final void onFilterChanged(int gender, int minAge, int maxAge) {
        LookAroundView.getModel(this.view).onFilterSelected(gender, minAge, maxAge);
    }

    FilterChangeListener(LookAroundView lookAroundView) {
        this.view = lookAroundView;
    }
}
