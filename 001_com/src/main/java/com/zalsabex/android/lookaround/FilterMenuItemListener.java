/*
 * Maps a clicked menu key to a gender filter with a fixed age range of 0 to 40. Each result goes
 * through LookAroundModel.onFilterSelected.
 */
package com.zalsabex.android.lookaround;

import com.veltenex.ui.control.OnMenuItemClickListener;

final class FilterMenuItemListener
implements OnMenuItemClickListener {
    final LookAroundView view;

    FilterMenuItemListener(LookAroundView lookAroundView) {
        this.view = lookAroundView;
    }

    @Override
    public final void onMenuItemClick(Object object) {
        // Keys are compared with equals on boxed Integers, so a null or non-Integer key never
        // matches here.
        if (Integer.valueOf(257).equals(object)) {
            LookAroundView.getModel(this.view).onFilterSelected(257, 0, 40);
            return;
        }
        if (Integer.valueOf(258).equals(object)) {
            LookAroundView.getModel(this.view).onFilterSelected(258, 0, 40);
            return;
        }
        // Any key other than 257 or 258, including null, falls back to 259.
        LookAroundView.getModel(this.view).onFilterSelected(259, 0, 40);
    }
}
